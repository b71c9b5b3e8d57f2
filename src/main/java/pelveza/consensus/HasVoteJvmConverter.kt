/*
 * Converts the Kotlin HasVote value to and from its generated protobuf message. Height, round and
 * index are copied field for field. The vote type crosses between the two enum types by its
 * numeric value. The descriptor, parser and default instance are supplied to the mapper framework.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.SignedMsgType

open class HasVoteJvmConverter : ProtobufTypeMapper<HasVote, Types.HasVote> {

    override val descriptor: Descriptors.Descriptor = Types.HasVote.getDescriptor()
    override val parser: Parser<Types.HasVote> = Types.HasVote.parser()
    override val default: Types.HasVote = Types.HasVote.getDefaultInstance()

    override fun convert(obj: Types.HasVote): HasVote {
        return HasVote(
            height = obj.height,
            round = obj.round,
            type = SignedMsgType.forNumber(obj.type.number),
            index = obj.index
        )
    }

    override fun convert(obj: HasVote): Types.HasVote {
        return Types.HasVote.newBuilder()
            .also {
                it.setHeight(obj.height)
                it.setRound(obj.round)
                // The type is matched by wire number, not by name, so both enums must use the same
                // numbers.
                it.setType(pelveza.types.Types.SignedMsgType.forNumber(obj.type.number))
                it.setIndex(obj.index)
            }
            .build()
    }

}
