/*
 * Models the reply to a public-key request: a public key plus a RemoteSignerError. Both default to
 * freshly constructed empty instances, so neither property is ever null. Serialization goes
 * through KotlinxSerializer. It passes the value to PubKeyResponseConverter when the encoder or
 * decoder is of the protobuf converter kind. Otherwise it delegates to the plugin-generated
 * ReflectSerializer and reuses that serializer's descriptor.
 */
package pelveza.privval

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

@Serializable(with = PubKeyResponse.KotlinxSerializer::class)
@SerialName(PubKeyResponse.TYPE_URL)
@ProtobufMessage(typeUrl = PubKeyResponse.TYPE_URL)
data class PubKeyResponse(
    @ProtobufIndex(1)
    val pubKey: pelveza.crypto.PublicKey = pelveza.crypto.PublicKey(),
    @ProtobufIndex(2)
    val error: RemoteSignerError = RemoteSignerError(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = PubKeyResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PubKeyResponse> {

        private val delegator: KSerializer<PubKeyResponse> = ReflectSerializer

        /**
         * Borrowed from the generated serializer, so both paths describe the same two fields:
         * pubKey at protobuf index 1 and error at index 2.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PubKeyResponse) {
            // A runtime type check on the encoder, not a configuration flag, picks the path. An
            // encoder that wraps a ProtobufConverterEncoder without being one takes the generic
            // branch.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PubKeyResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PubKeyResponse {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PubKeyResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.PubKeyResponse"
    }
}
