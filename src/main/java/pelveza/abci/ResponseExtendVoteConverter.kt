/*
 * Singleton converter that KotlinxSerializer hands to protobuf-converter encoders and decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ResponseExtendVoteConverter : ResponseExtendVoteJvmConverter(), ProtobufConverter<ResponseExtendVote>
