/*
 * Bundles the validator updates, consensus parameter updates and events returned at the end of a
 * block. KotlinxSerializer delegates to ResponseEndBlockConverter when given a protobuf converter
 * encoder or decoder, and to the plugin-generated ReflectSerializer otherwise. TYPE_URL is reused
 * as both the kotlinx serial name and the protobuf message type URL.
 */
package pelveza.abci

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

@Serializable(with = ResponseEndBlock.KotlinxSerializer::class)
@SerialName(ResponseEndBlock.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseEndBlock.TYPE_URL)
data class ResponseEndBlock(
    @ProtobufIndex(1)
    val validatorUpdates: List<ValidatorUpdate> = emptyList(),
    @ProtobufIndex(2)
    val consensusParamUpdates: ConsensusParams = ConsensusParams(),
    @ProtobufIndex(3)
    val events: List<Event> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseEndBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseEndBlock> {

        private val delegator: KSerializer<ResponseEndBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseEndBlock) {
            if (encoder is ProtobufConverterEncoder) {
                // On the converter path this message skips ReflectSerializer entirely.
                encoder.serialize(ResponseEndBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseEndBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseEndBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseEndBlock"
    }
}
