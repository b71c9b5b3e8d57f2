/*
 * Records a set of consensus parameters together with the height at which they last changed. The
 * defaults are empty parameters and height 0. Its bound KotlinxSerializer picks a path per call.
 * Protobuf converter encoders and decoders go through ConsensusParamsInfoConverter, and any other
 * format goes through the private generated ReflectSerializer, whose descriptor it reuses.
 */
package pelveza.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * The height is a signed Long with default 0L, so an instance built without arguments reports
 * height 0 rather than an absent value.
 */
@Serializable(with = ConsensusParamsInfo.KotlinxSerializer::class)
@SerialName(ConsensusParamsInfo.TYPE_URL)
@ProtobufMessage(typeUrl = ConsensusParamsInfo.TYPE_URL)
data class ConsensusParamsInfo(
    @ProtobufIndex(1)
    val consensusParams: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
    @ProtobufIndex(2)
    val lastHeightChanged: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ConsensusParamsInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ConsensusParamsInfo> {

        private val delegator: KSerializer<ConsensusParamsInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ConsensusParamsInfo) {
            if (encoder is ProtobufConverterEncoder) {
                // The converter path handles the nested ConsensusParams together with the height.
                encoder.serialize(ConsensusParamsInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ConsensusParamsInfo {
            return if (decoder is ProtobufConverterDecoder) {
                // The decoder type alone selects the converter path.
                decoder.deserialize(ConsensusParamsInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.state.ConsensusParamsInfo"
    }
}
