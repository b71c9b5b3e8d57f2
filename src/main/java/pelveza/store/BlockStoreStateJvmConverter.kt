/*
 * Maps between the Kotlin BlockStoreState and the protobuf Types.BlockStoreState message by
 * copying base and height in both directions. The descriptor, parser and default instance supply
 * the message metadata that ProtobufTypeMapper needs.
 */
package pelveza.store

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockStoreStateJvmConverter: ProtobufTypeMapper<BlockStoreState, Types.BlockStoreState> {
    override val descriptor: Descriptors.Descriptor = Types.BlockStoreState.getDescriptor()
    override val parser: Parser<Types.BlockStoreState> = Types.BlockStoreState.parser()
    override val default: Types.BlockStoreState = Types.BlockStoreState.getDefaultInstance()

    override fun convert(obj: Types.BlockStoreState): BlockStoreState = BlockStoreState(
        base = obj.base,
        height = obj.height,
    )
    /**
     * Builder setters fill each field, and build() returns the finished message.
     */
    override fun convert(obj: BlockStoreState): Types.BlockStoreState = Types.BlockStoreState.newBuilder().apply {
        base = obj.base
        height = obj.height
    }.build()
}
