/*
 * Singleton combining CanonicalPartSetHeaderJvmConverter's mapping with the ProtobufConverter
 * interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object CanonicalPartSetHeaderConverter : CanonicalPartSetHeaderJvmConverter(), ProtobufConverter<CanonicalPartSetHeader>
