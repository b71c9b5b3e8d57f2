/*
 * Converts BlockID to and from its generated protobuf message, copying the hash bytes and passing
 * the part-set header through PartSetHeaderConverter in both directions.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("FunctionName")
public open class BlockIDJvmConverter : ProtobufTypeMapper<BlockID, Types.BlockID> {
    /**
     * The descriptor, parser and default instance describe, parse and supply a default for the
     * wire message.
     */
    override val descriptor: Descriptors.Descriptor = Types.BlockID.getDescriptor()
    override val parser: Parser<Types.BlockID> = Types.BlockID.parser()
    override val default: Types.BlockID = Types.BlockID.getDefaultInstance()

    override fun convert(obj: Types.BlockID): BlockID {
        return BlockID(
            obj.hash.toByteArray(),
            PartSetHeaderConverter.convert(obj.partSetHeader)
        )
    }

    override fun convert(obj: BlockID): Types.BlockID {
        return Types.BlockID.newBuilder().also { builder ->
            builder.hash = ByteString.copyFrom(obj.hash)
            builder.partSetHeader = PartSetHeaderConverter.convert(obj.partSetHeader)
        }.build()
    }
}
