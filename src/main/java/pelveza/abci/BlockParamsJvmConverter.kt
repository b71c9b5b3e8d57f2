/*
 * Copies BlockParams field by field to and from the generated Types.BlockParams message. It also
 * exposes that message's descriptor, parser and default instance for the converter machinery.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockParamsJvmConverter : ProtobufTypeMapper<BlockParams, Types.BlockParams> {

    override val descriptor: Descriptors.Descriptor = Types.BlockParams.getDescriptor()

    override val parser: Parser<Types.BlockParams> = Types.BlockParams.parser()

    override val default: Types.BlockParams = Types.BlockParams.getDefaultInstance()

    /**
     * Unset proto3 scalars read as 0, which matches the Kotlin defaults, so an empty message
     * yields BlockParams().
     */
    override fun convert(obj: Types.BlockParams): BlockParams {
        return BlockParams(
            maxBytes = obj.maxBytes,
            maxGas = obj.maxGas,
            minTxsInBlock = obj.minTxsInBlock,
            maxGasWanted = obj.maxGasWanted,
        )
    }

    /**
     * Every field is set, including zeros, which proto3 then leaves off the wire.
     */
    override fun convert(obj: BlockParams): Types.BlockParams {
        val builder = Types.BlockParams.newBuilder()
        builder.maxBytes = obj.maxBytes
        builder.maxGas = obj.maxGas
        builder.minTxsInBlock = obj.minTxsInBlock
        builder.maxGasWanted = obj.maxGasWanted
        return builder.build()
    }
}
