/*
 * Singleton converter that adds no mapping logic of its own.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object VoteSetMaj23Converter : VoteSetMaj23JvmConverter(), ProtobufConverter<VoteSetMaj23>
