/*
 * Provides one shared MsgInfo converter by combining the JVM mapper with ProtobufConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object MsgInfoConverter : MsgInfoJvmConverter(), ProtobufConverter<MsgInfo>
