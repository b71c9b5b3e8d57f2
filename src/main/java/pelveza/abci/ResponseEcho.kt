/*
 * Returns a single message string, which can be written through either of two paths.
 * KotlinxSerializer inspects the encoder or decoder on each call. A protobuf converter one is
 * handed ResponseEchoConverter, and any other is served by the plugin-generated ReflectSerializer.
 * TYPE_URL gives both the kotlinx serial name and the protobuf message type URL.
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

@Serializable(with = ResponseEcho.KotlinxSerializer::class)
@SerialName(ResponseEcho.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseEcho.TYPE_URL)
data class ResponseEcho(
    @ProtobufIndex(1)
    val message: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseEcho::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseEcho> {

        private val delegator: KSerializer<ResponseEcho> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Only ProtobufConverterEncoder is special-cased; every other encoder type, JSON included,
         * takes the generated field-by-field path.
         */
        override fun serialize(encoder: Encoder, value: ResponseEcho) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseEchoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseEcho {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseEchoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseEcho"
    }
}
