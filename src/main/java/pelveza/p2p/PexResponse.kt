/*
 * Kotlin form of the p2p PexResponse message, holding a list of PexAddress entries.
 * KotlinxSerializer routes protobuf-converter encoders and decoders through PexResponseConverter
 * and any other format through the plugin-generated serializer.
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
 * addresses defaults to empty, and its order is kept through conversion because
 * PexResponseJvmConverter maps the list element by element.
 */
@Serializable(with = PexResponse.KotlinxSerializer::class)
@SerialName(PexResponse.TYPE_URL)
@ProtobufMessage(typeUrl = PexResponse.TYPE_URL)
data class PexResponse(
    @ProtobufIndex(1)
    val addresses: List<PexAddress> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the list field, reached only through the fallback.
     */
    @Serializer(forClass = PexResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PexResponse> {

        private val delegator: KSerializer<PexResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PexResponse) {
            // The whole response, nested addresses included, goes through PexResponseConverter in
            // one call.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PexResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PexResponse {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PexResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PexResponse"
    }
}
