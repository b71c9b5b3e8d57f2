/*
 * Defines a message with no fields, so its type and TYPE_URL are all it conveys. KotlinxSerializer
 * sends protobuf converter encoders and decoders to ResponseFlushConverter and other formats to
 * the plugin-generated ReflectSerializer. TYPE_URL supplies both the kotlinx serial name and the
 * protobuf message type URL.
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

@Serializable(with = ResponseFlush.KotlinxSerializer::class)
@SerialName(ResponseFlush.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseFlush.TYPE_URL)
class ResponseFlush(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseFlush::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseFlush> {

        private val delegator: KSerializer<ResponseFlush> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseFlush) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseFlushConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Either branch returns a ResponseFlush with nothing to fill in.
         */
        override fun deserialize(decoder: Decoder): ResponseFlush {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseFlushConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseFlush"
    }
}
