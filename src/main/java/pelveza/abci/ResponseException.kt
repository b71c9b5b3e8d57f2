/*
 * Reports an error as a single string in a protobuf message type. KotlinxSerializer chooses a path
 * on each call. Protobuf converter encoders and decoders work through ResponseExceptionConverter,
 * and any other format goes through the plugin-generated ReflectSerializer. TYPE_URL is both the
 * kotlinx serial name and the protobuf type URL.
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

@Serializable(with = ResponseException.KotlinxSerializer::class)
@SerialName(ResponseException.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseException.TYPE_URL)
data class ResponseException(
    @ProtobufIndex(1)
    val error: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The object is private, so outside code reaches the generated serializer only through
     * KotlinxSerializer.
     */
    @Serializer(forClass = ResponseException::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseException> {

        private val delegator: KSerializer<ResponseException> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseException) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseExceptionConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Which branch runs depends only on whether decoder is a ProtobufConverterDecoder.
         */
        override fun deserialize(decoder: Decoder): ResponseException {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseExceptionConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseException"
    }
}
