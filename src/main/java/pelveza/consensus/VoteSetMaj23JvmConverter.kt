/*
 * Maps VoteSetMaj23 to and from its generated protobuf message, copying height and round directly,
 * translating the signed message type by its enum number, and handing block IDs to
 * BlockIDConverter.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockIDConverter
import pelveza.types.SignedMsgType

open class VoteSetMaj23JvmConverter : ProtobufTypeMapper<VoteSetMaj23, Types.VoteSetMaj23> {

    /**
     * Descriptor, parser and default instance identify the protobuf message this mapper handles.
     */
    override val descriptor: Descriptors.Descriptor = Types.VoteSetMaj23.getDescriptor()
    override val parser: Parser<Types.VoteSetMaj23> = Types.VoteSetMaj23.parser()

    override val default: Types.VoteSetMaj23 = Types.VoteSetMaj23.getDefaultInstance()

    /**
     * The type is matched by wire number, so both SignedMsgType enums must share numbering.
     */
    override fun convert(obj: Types.VoteSetMaj23): VoteSetMaj23 {
        return VoteSetMaj23(
            height = obj.height,
            round = obj.round,
            type = SignedMsgType.forNumber(obj.type.number),
            blockId = pelveza.types.BlockIDConverter.convert(obj.blockId)
        )
    }

    override fun convert(obj: VoteSetMaj23): Types.VoteSetMaj23 {
        return Types.VoteSetMaj23.newBuilder().apply {
            height = obj.height
            round = obj.round
            type = pelveza.types.Types.SignedMsgType.forNumber(obj.type.number)
            blockId = BlockIDConverter.convert(obj.blockId)
        }.build()
    }
}
