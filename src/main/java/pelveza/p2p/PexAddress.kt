/*
 * Kotlin form of the p2p PexAddress message, holding one url string. KotlinxSerializer routes
 * protobuf-converter encoders and decoders through PexAddressConverter and every other format
 * through the plugin-generated serializer.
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
 * url defaults to empty, the value protobuf reports for an unset string, so PexAddress() equals a
 * PexAddress decoded from an empty message.
 */
@Serializable(with = PexAddress.KotlinxSerializer::class)
@SerialName(PexAddress.TYPE_URL)
@ProtobufMessage(typeUrl = PexAddress.TYPE_URL)
data class PexAddress(
    @ProtobufIndex(1)
    val url: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the single field, reached only through the fallback.
     */
    @Serializer(forClass = PexAddress::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PexAddress> {

        private val delegator: KSerializer<PexAddress> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PexAddress) {
            // Hands the whole value to PexAddressConverter rather than encoding the field
            // directly.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PexAddressConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PexAddress {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PexAddressConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PexAddress"
    }
}
