/*
 * Maps a BlockMeta to and from the generated Types.BlockMeta message in both directions. The block
 * ID and the header are passed to their own converters, while the size and transaction count are
 * copied directly.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockMetaJvmConverter : ProtobufTypeMapper<BlockMeta, Types.BlockMeta> {

    /**
     * The descriptor, parser and default instance all come from the generated Types.BlockMeta
     * class.
     */
    override val descriptor: Descriptors.Descriptor = Types.BlockMeta.getDescriptor()
    override val parser: Parser<Types.BlockMeta> = Types.BlockMeta.parser()
    override val default: Types.BlockMeta = Types.BlockMeta.getDefaultInstance()

    override fun convert(obj: BlockMeta): Types.BlockMeta {
        return Types.BlockMeta.newBuilder()
            .apply {
                // The nested block ID and header are converted by their own converters before they
                // are set on the builder.
                setBlockId(BlockIDConverter.convert(obj.blockId))
                blockSize = obj.blockSize
                header = HeaderConverter.convert(obj.header)
                numTxs = obj.numTxs
            }
            .build()
    }

    override fun convert(obj: Types.BlockMeta): BlockMeta {
        // The arguments are positional, so their order must match the parameter order of
        // BlockMeta.
        return BlockMeta(
            BlockIDConverter.convert(obj.blockId),
            obj.blockSize,
            HeaderConverter.convert(obj.header),
            obj.numTxs,
        )
    }
}
