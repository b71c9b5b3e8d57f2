/*
 * Singleton that exposes the Data mapping as a ProtobufConverter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object DataConverter : DataJvmConverter(), ProtobufConverter<Data>
