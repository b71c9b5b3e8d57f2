/*
 * Holds three limits (a block count, a google.protobuf.Duration and a byte count) and serializes
 * them through KotlinxSerializer. Protobuf converter encoders and decoders get
 * EvidenceParamsConverter. Every other format uses the private plugin serializer, whose descriptor
 * KotlinxSerializer also exposes, so the field names and order are the same on both paths.
 */
package pelveza.types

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
 * The numeric limits default to 0L and the duration to a fresh google.protobuf.Duration(), so
 * EvidenceParams() needs no arguments.
 */
@Serializable(with = EvidenceParams.KotlinxSerializer::class)
@SerialName(EvidenceParams.TYPE_URL)
@ProtobufMessage(typeUrl = EvidenceParams.TYPE_URL)
data class EvidenceParams(
    @ProtobufIndex(1)
    val maxAgeNumBlocks: Long = 0L,
    @ProtobufIndex(2)
    val maxAgeDuration: google.protobuf.Duration = google.protobuf.Duration(),
    @ProtobufIndex(3)
    val maxBytes: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = EvidenceParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<EvidenceParams> {

        private val delegator: KSerializer<EvidenceParams> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EvidenceParams) {
            // The choice rests on the runtime type of the encoder alone, and a subclass of
            // ProtobufConverterEncoder also takes this branch; on this branch the delegator is
            // never called.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EvidenceParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EvidenceParams {
            // Mirrors serialize: the same type check chooses between the converter and the plugin
            // serializer, so a value written on one path must be read back on the same path.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EvidenceParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.EvidenceParams"
    }
}
