/*
 * Wraps a single message string in a serializable protobuf message. KotlinxSerializer checks the
 * runtime type of each encoder or decoder: protobuf converter ones use RequestEchoConverter, and
 * others use the private generated ReflectSerializer. The descriptor always comes from that
 * generated serializer.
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

/**
 * The message property is field 1 and defaults to an empty string, so RequestEcho() carries an
 * empty message.
 */
@Serializable(with = RequestEcho.KotlinxSerializer::class)
@SerialName(RequestEcho.TYPE_URL)
@ProtobufMessage(typeUrl = RequestEcho.TYPE_URL)
data class RequestEcho(
    @ProtobufIndex(1)
    val message: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestEcho::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestEcho> {

        private val delegator: KSerializer<RequestEcho> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestEcho) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestEchoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestEcho {
            // The converter's result is returned directly, so a protobuf converter decoder never
            // passes through the generated serializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestEchoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestEcho"
    }
}
