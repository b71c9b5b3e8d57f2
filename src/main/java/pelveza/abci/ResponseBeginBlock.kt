/*
 * Wraps a list of Event values in a protobuf message type. Its KotlinxSerializer routes by format.
 * A protobuf converter encoder or decoder works through ResponseBeginBlockConverter, while any
 * other encoder or decoder uses the generated ReflectSerializer. TYPE_URL is shared by the kotlinx
 * serial name and the message annotation.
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

@Serializable(with = ResponseBeginBlock.KotlinxSerializer::class)
@SerialName(ResponseBeginBlock.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseBeginBlock.TYPE_URL)
data class ResponseBeginBlock(
    @ProtobufIndex(1)
    val events: List<Event> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseBeginBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseBeginBlock> {

        private val delegator: KSerializer<ResponseBeginBlock> = ReflectSerializer

        /**
         * The descriptor comes from the generated serializer, so non-protobuf formats see the
         * field layout of the data class.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseBeginBlock) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseBeginBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseBeginBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseBeginBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseBeginBlock"
    }
}
