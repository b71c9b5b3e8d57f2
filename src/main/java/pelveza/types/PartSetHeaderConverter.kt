/*
 * A single shared object that joins the part-set header mapper to the protobuf converter
 * interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object PartSetHeaderConverter : PartSetHeaderJvmConverter(), ProtobufConverter<PartSetHeader>
