/*
 * Converts between the Kotlin BlockPart and the generated Types.BlockPart message in both
 * directions. Height and round are copied directly, and the nested part is handed to
 * PartConverter. The descriptor, default instance and parser come from the generated class for use
 * by the converter framework.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.PartConverter

open class BlockPartJvmConverter :
    ProtobufTypeMapper<BlockPart, pelveza.consensus.Types.BlockPart> {
    public override val descriptor: Descriptors.Descriptor = pelveza.consensus.Types.BlockPart.getDescriptor()

    public override val default: pelveza.consensus.Types.BlockPart =
        pelveza.consensus.Types.BlockPart.getDefaultInstance()

    public override val parser: Parser<pelveza.consensus.Types.BlockPart> =
        pelveza.consensus.Types.BlockPart.parser()

    public override fun convert(obj: pelveza.consensus.Types.BlockPart): BlockPart = BlockPart(
        height = obj.height,
        round = obj.round,
        part = PartConverter.convert(obj.part),
    )

    public override fun convert(obj: BlockPart): pelveza.consensus.Types.BlockPart {
        val builder = pelveza.consensus.Types.BlockPart.newBuilder()
        builder.setHeight(obj.height)
        builder.setRound(obj.round)
        // Because the nested part goes through PartConverter in both directions, its mapping rules
        // apply here as well.
        builder.setPart(PartConverter.convert(obj.part))

        return builder.build()
    }
}
