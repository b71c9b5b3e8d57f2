/*
 * Singleton that pairs the SimpleValidator protobuf mapping with the ProtobufConverter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object SimpleValidatorConverter : SimpleValidatorJvmConverter(), ProtobufConverter<SimpleValidator>
