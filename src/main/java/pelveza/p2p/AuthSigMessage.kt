/*
 * Kotlin form of the p2p AuthSigMessage, pairing a public key with signature bytes.
 * KotlinxSerializer picks AuthSigMessageConverter when the encoder or decoder is a protobuf
 * converter and the plugin-generated serializer otherwise.
 */
package pelveza.p2p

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
 * Defaults are a default-constructed PublicKey and an empty signature, so a message built with no
 * arguments has zero signature bytes.
 */
@Serializable(with = AuthSigMessage.KotlinxSerializer::class)
@SerialName(AuthSigMessage.TYPE_URL)
@ProtobufMessage(typeUrl = AuthSigMessage.TYPE_URL)
data class AuthSigMessage(
    @ProtobufIndex(1)
    val pubKey: pelveza.crypto.PublicKey = pelveza.crypto.PublicKey(),
    @ProtobufIndex(2)
    val sig: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the declared fields, used only as the fallback path.
     */
    @Serializer(forClass = AuthSigMessage::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<AuthSigMessage> {

        private val delegator: KSerializer<AuthSigMessage> = ReflectSerializer

        /**
         * Sharing the delegate's descriptor makes both paths report the same structure.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AuthSigMessage) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(AuthSigMessageConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): AuthSigMessage {
            // Decoding through the converter yields a whole AuthSigMessage in one call.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(AuthSigMessageConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.AuthSigMessage"
    }
}
