/*
 * Singleton that exposes PartJvmConverter as the ProtobufConverter for Part.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object PartConverter : PartJvmConverter(), ProtobufConverter<Part>
