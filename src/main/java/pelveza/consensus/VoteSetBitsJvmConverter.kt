/*
 * Converts vote set bits between the Kotlin VoteSetBits type and its generated protobuf message,
 * in both directions. Height and round are copied as is. The message type crosses between the two
 * enums by its numeric value. The block ID and the vote bit array are handed to their own
 * converters.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.libs.bits.BitArrayConverter
import pelveza.types.BlockIDConverter
import pelveza.types.SignedMsgType

open class VoteSetBitsJvmConverter : ProtobufTypeMapper<VoteSetBits, Types.VoteSetBits> {
    /**
     * Descriptor, parser and default instance all come from the generated VoteSetBits message.
     */
    override val descriptor: Descriptors.Descriptor = Types.VoteSetBits.getDescriptor()
    override val parser: Parser<Types.VoteSetBits> = Types.VoteSetBits.parser()
    override val default: Types.VoteSetBits = Types.VoteSetBits.getDefaultInstance()

    /**
     * Builds the Kotlin value from the wire message, with fields in constructor order.
     */
    override fun convert(obj: Types.VoteSetBits): VoteSetBits {
        return VoteSetBits(
            obj.height,
            obj.round,
            SignedMsgType.forNumber(obj.type.number),
            BlockIDConverter.convert(obj.blockId),
            BitArrayConverter.convert(obj.votes),
        )
    }

    /**
     * Rebuilds the wire message; both enums must share the same numbers.
     */
    override fun convert(obj: VoteSetBits): Types.VoteSetBits {
        return Types.VoteSetBits.newBuilder()
            .setHeight(obj.height)
            .setRound(obj.round)
            .setType(pelveza.types.Types.SignedMsgType.forNumber(obj.type.number))
            .setBlockId(BlockIDConverter.convert(obj.blockId))
            .setVotes(BitArrayConverter.convert(obj.votes))
            .build()
    }
}
