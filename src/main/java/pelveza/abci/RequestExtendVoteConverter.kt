/*
 * Exposes the JVM field mapping as the singleton ProtobufConverter that KotlinxSerializer passes
 * to protobuf encoders and decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestExtendVoteConverter : RequestExtendVoteJvmConverter(), ProtobufConverter<RequestExtendVote>
