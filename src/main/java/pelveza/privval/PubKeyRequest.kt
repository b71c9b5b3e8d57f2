/*
 * Models a request that carries only a chain identifier, which defaults to an empty string. Its
 * bound KotlinxSerializer decides the format on each call. An encoder or decoder of the protobuf
 * converter kind gets the whole value through PubKeyRequestConverter. Any other format falls back
 * to the private generated ReflectSerializer.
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

@Serializable(with = PubKeyRequest.KotlinxSerializer::class)
@SerialName(PubKeyRequest.TYPE_URL)
@ProtobufMessage(typeUrl = PubKeyRequest.TYPE_URL)
data class PubKeyRequest(
    @ProtobufIndex(1)
    val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private plugin-generated serializer built from the constructor properties. It gives the
     * fallback path a field-by-field serializer that does not route back through
     * KotlinxSerializer.
     */
    @Serializer(forClass = PubKeyRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PubKeyRequest> {

        private val delegator: KSerializer<PubKeyRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PubKeyRequest) {
            if (encoder is ProtobufConverterEncoder) {
                // The converter receives the entire PubKeyRequest rather than individual
                // properties.
                encoder.serialize(PubKeyRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PubKeyRequest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PubKeyRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.PubKeyRequest"
    }
}
