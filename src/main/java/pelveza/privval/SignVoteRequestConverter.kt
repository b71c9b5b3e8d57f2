/*
 * Singleton that joins the JVM protobuf mapping with the ProtobufConverter interface.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object SignVoteRequestConverter : SignVoteRequestJvmConverter(), ProtobufConverter<SignVoteRequest>
