/*
 * Provides one shared NewRoundStep converter by combining the JVM mapper with ProtobufConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object NewRoundStepConverter : NewRoundStepJvmConverter(), ProtobufConverter<NewRoundStep>
