/*
 * Maps between the Kotlin BlockParams and the protobuf-generated Params.BlockParams in both
 * directions by copying the four fields across one at a time. It also supplies the default
 * instance, descriptor and parser that the ProtobufTypeMapper interface requires.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockParamsJvmConverter : ProtobufTypeMapper<BlockParams, Params.BlockParams> {

    override val default: Params.BlockParams = Params.BlockParams.getDefaultInstance()
    override val descriptor: Descriptors.Descriptor = Params.BlockParams.getDescriptor()
    override val parser: Parser< Params.BlockParams> = Params.BlockParams.parser()

    /**
     * Each field is copied as it stands, with no checks or changes to its value.
     */
    override fun convert(obj: Params.BlockParams): BlockParams {
        return BlockParams(
                maxBytes = obj.maxBytes,
                maxGas = obj.maxGas,
                minTxsInBlock = obj.minTxsInBlock,
                maxGasWanted = obj.maxGasWanted
        )
    }

    override fun convert(obj: BlockParams): Params.BlockParams {
        val builder = Params.BlockParams.newBuilder()

        builder.setMaxBytes(obj.maxBytes)
        builder.setMaxGas(obj.maxGas)
        builder.setMinTxsInBlock(obj.minTxsInBlock)
        builder.setMaxGasWanted(obj.maxGasWanted)

        // build() returns an immutable message, so later changes to obj do not reach it.
        return builder.build()
    }

}
