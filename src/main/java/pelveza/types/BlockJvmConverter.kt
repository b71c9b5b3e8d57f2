/*
 * Converts a Block to and from its generated protobuf message by passing the header, data,
 * evidence and last commit each to its own converter; the two convert methods mirror each other
 * field for field.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("FunctionName")
public open class BlockJvmConverter : ProtobufTypeMapper<Block, BlockOuterClass.Block> {
    override val descriptor: Descriptors.Descriptor = BlockOuterClass.Block.getDescriptor()
    override val parser: Parser<BlockOuterClass.Block> = BlockOuterClass.Block.parser()
    override val default: BlockOuterClass.Block = BlockOuterClass.Block.getDefaultInstance()

    /**
     * Protobuf getters return default instances for unset message fields, so each part converter
     * always receives a non-null message.
     */
    override fun convert(obj: BlockOuterClass.Block): Block {
        return Block(
            HeaderConverter.convert(obj.header),
            DataConverter.convert(obj.data),
            EvidenceListConverter.convert(obj.evidence),
            CommitConverter.convert(obj.lastCommit)
        )
    }

    override fun convert(obj: Block): BlockOuterClass.Block {
        return BlockOuterClass.Block.newBuilder().also { builder ->
            builder.header = HeaderConverter.convert(obj.header)
            builder.data = DataConverter.convert(obj.data)
            builder.evidence = EvidenceListConverter.convert(obj.evidence)
            builder.lastCommit = CommitConverter.convert(obj.lastCommit)
        }.build()
    }
}
