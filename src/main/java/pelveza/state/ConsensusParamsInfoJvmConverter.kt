/*
 * Maps between the Kotlin ConsensusParamsInfo model and its generated protobuf message in both
 * directions. The nested consensus parameters are handed to ConsensusParamsConverter, and the
 * last-changed height is copied unchanged.
 */
package pelveza.state

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.ConsensusParamsConverter

public open class ConsensusParamsInfoJvmConverter :
    ProtobufTypeMapper<ConsensusParamsInfo, Types.ConsensusParamsInfo> {

    public override val descriptor: Descriptors.Descriptor =
        Types.ConsensusParamsInfo.getDescriptor()

    public override val parser: Parser<Types.ConsensusParamsInfo> =
        Types.ConsensusParamsInfo.parser()

    override val default: Types.ConsensusParamsInfo =
        Types.ConsensusParamsInfo.getDefaultInstance()

    /**
     * When reading, an unset consensusParams field still gives the message's default instance
     * through the protobuf getter, and that instance is passed to ConsensusParamsConverter.
     */
    override fun convert(obj: Types.ConsensusParamsInfo): ConsensusParamsInfo = ConsensusParamsInfo(
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams),
        lastHeightChanged = obj.lastHeightChanged
    )

    /**
     * When writing, both fields are set on a fresh builder inside apply, and build() then returns
     * an immutable message.
     */
    override fun convert(obj: ConsensusParamsInfo): Types.ConsensusParamsInfo =
        Types.ConsensusParamsInfo.newBuilder().apply {
            consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
            lastHeightChanged = obj.lastHeightChanged
        }.build()

}
