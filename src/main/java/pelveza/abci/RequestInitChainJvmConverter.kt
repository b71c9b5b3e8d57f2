/*
 * Converts an ABCI init-chain request between a Kotlin value and its protobuf message, in both
 * directions. Timestamps, consensus parameters and validator updates go through their own
 * converters, while plain fields are copied straight across.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.ConsensusParamsConverter

public open class RequestInitChainJvmConverter : ProtobufTypeMapper<RequestInitChain, pelveza.abci.Types.RequestInitChain> {
    public open override val descriptor: Descriptors.Descriptor = Types.RequestInitChain.getDescriptor()

    public open override val parser: Parser<Types.RequestInitChain> = Types.RequestInitChain.parser()

    public override val default: Types.RequestInitChain = Types.RequestInitChain.getDefaultInstance()

    /**
     * The validators keep their order, and toByteArray copies the app state into a new array, so
     * the Kotlin value shares no bytes with the message.
     */
    public override fun convert(obj: Types.RequestInitChain): RequestInitChain = RequestInitChain(
        time = TimestampConverter.convert(obj.time),
        chainId = obj.chainId,
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams),
        validators = obj.validatorsList.map { ValidatorUpdateConverter.convert(it) },
        appStateBytes = obj.appStateBytes.toByteArray(),
        initialHeight = obj.initialHeight
    )

    public override fun convert(obj: RequestInitChain): Types.RequestInitChain = Types.RequestInitChain.newBuilder().apply {
        time = TimestampConverter.convert(obj.time)

        chainId = obj.chainId
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
        // The builder is new, so after this append the repeated field holds exactly the converted
        // validators, in order.
        addAllValidators(obj.validators.map { ValidatorUpdateConverter.convert(it) })
        // copyFrom takes a copy, so later changes to the Kotlin array do not change the built
        // message.
        appStateBytes = ByteString.copyFrom(obj.appStateBytes)
        initialHeight = obj.initialHeight
    }.build()

}
