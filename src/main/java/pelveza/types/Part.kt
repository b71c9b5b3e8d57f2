/*
 * Holds one indexed chunk of bytes together with a pelveza.crypto.Proof and serializes it through
 * KotlinxSerializer. Protobuf converter encoders and decoders are routed to PartConverter, which
 * copies the bytes in both directions. Other formats use the private plugin serializer, whose
 * descriptor is also the one KotlinxSerializer reports.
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
 * index is a UInt defaulting to 0U, bytes defaults to a new empty array, and proof defaults to
 * Proof(), so Part() needs no arguments.
 */
@Serializable(with = Part.KotlinxSerializer::class)
@SerialName(Part.TYPE_URL)
@ProtobufMessage(typeUrl = Part.TYPE_URL)
data class Part(
    @ProtobufIndex(1)
    val index: UInt = 0U,
    @ProtobufIndex(2)
    val bytes: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val proof: pelveza.crypto.Proof = pelveza.crypto.Proof(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Part::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Part> {

        /**
         * Fallback serializer, also the source of the shared descriptor covering index, bytes and
         * proof.
         */
        private val delegator: KSerializer<Part> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Part) {
            // Only protobuf converter encoders take PartConverter; this check is the whole routing
            // rule.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PartConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Part {
            // Decoding follows the same rule, so a Part read from protobuf comes out of
            // PartConverter.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PartConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Part"
    }
}
