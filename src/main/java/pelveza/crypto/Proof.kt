/*
 * Models a protobuf proof message with a total, an index, a leaf hash and a list of aunt byte
 * arrays, and ValueOp embeds it. It is serialized by ProofConverter under a protobuf converter
 * encoder or decoder, and by a plugin-generated field serializer in any other kotlinx format.
 */
package pelveza.crypto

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
 * Defaults are zero for total and index, an empty byte array and an empty list, so Proof() needs
 * no arguments.
 */
@Serializable(with = Proof.KotlinxSerializer::class)
@SerialName(Proof.TYPE_URL)
@ProtobufMessage(typeUrl = Proof.TYPE_URL)
data class Proof(
    @ProtobufIndex(1)
    val total: Long = 0L,
    @ProtobufIndex(2)
    val index: Long = 0L,
    @ProtobufIndex(3)
    val leafHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(4)
    val aunts: List<ByteArray> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Proof::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Proof> {

        /**
         * Plugin-generated delegator used for JSON and other non-protobuf formats.
         */
        private val delegator: KSerializer<Proof> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proof) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProofConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Proof {
            return if (decoder is ProtobufConverterDecoder) {
                // Decoding mirrors encoding and picks its path from the decoder's type.
                decoder.deserialize(ProofConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.crypto.Proof"
    }
}
