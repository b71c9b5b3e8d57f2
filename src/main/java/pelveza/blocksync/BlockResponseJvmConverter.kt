/*
 * Converts a block response between the Kotlin model and the protobuf Types.BlockResponse message
 * in both directions. Each direction hands the block and extended-commit fields to the matching
 * converters in pelveza.types.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockResponseJvmConverter: ProtobufTypeMapper<pelveza.blocksync.BlockResponse, Types.BlockResponse> {

    /**
     * These three values come from the generated message class, so they always describe
     * Types.BlockResponse.
     */
    override val descriptor: Descriptors.Descriptor = Types.BlockResponse.getDescriptor()
    override val parser: Parser<Types.BlockResponse> = Types.BlockResponse.parser()
    override val default: Types.BlockResponse = Types.BlockResponse.getDefaultInstance()

    override fun convert(obj: Types.BlockResponse): pelveza.blocksync.BlockResponse {
        return pelveza.blocksync.BlockResponse(
            block = pelveza.types.BlockConverter.convert(obj.block),
            extCommit = pelveza.types.ExtendedCommitConverter.convert(obj.extCommit),
        )
    }

    override fun convert(obj: pelveza.blocksync.BlockResponse): Types.BlockResponse {
        // apply sets both fields on the fresh builder and returns it, and build then produces the
        // finished message.
        return Types.BlockResponse.newBuilder().apply {
            setBlock(pelveza.types.BlockConverter.convert(obj.block))
            setExtCommit(pelveza.types.ExtendedCommitConverter.convert(obj.extCommit))
        }.build()
    }

}
