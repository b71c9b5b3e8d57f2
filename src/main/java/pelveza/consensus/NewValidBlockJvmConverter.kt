/*
 * Maps NewValidBlock between the Kotlin model and the generated protobuf message both ways,
 * handing the nested part-set header and bit array to their own converters.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.libs.bits.BitArrayConverter
import pelveza.types.PartSetHeaderConverter

open class NewValidBlockJvmConverter : ProtobufTypeMapper<NewValidBlock, Types.NewValidBlock> {

    /**
     * Descriptor, parser and default instance all come from the generated message class.
     */
    override val descriptor: Descriptors.Descriptor = Types.NewValidBlock.getDescriptor()

    override val parser: Parser<Types.NewValidBlock> = Types.NewValidBlock.parser()

    override val default: Types.NewValidBlock = Types.NewValidBlock.getDefaultInstance()

    /**
     * Protobuf to model: scalars copy directly; nested messages convert separately.
     */
    override fun convert(obj: Types.NewValidBlock) = NewValidBlock(
        height = obj.height,
        round = obj.round,
        blockPartSetHeader = PartSetHeaderConverter.convert(obj.blockPartSetHeader),
        blockParts = BitArrayConverter.convert(obj.blockParts),
        isCommit = obj.isCommit
    )

    /**
     * Model to protobuf: fields fill a fresh builder, which is then built.
     */
    override fun convert(obj: NewValidBlock): Types.NewValidBlock =
        Types.NewValidBlock.newBuilder().apply {
            height = obj.height
            round = obj.round
            blockPartSetHeader = PartSetHeaderConverter.convert(obj.blockPartSetHeader)
            blockParts = BitArrayConverter.convert(obj.blockParts)
            isCommit = obj.isCommit
        }.build()

}
