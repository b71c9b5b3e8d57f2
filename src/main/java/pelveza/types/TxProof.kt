/*
 * Holds a root hash and a data byte array, plus a pelveza.crypto.Proof, and serializes them
 * through KotlinxSerializer. That serializer sends protobuf converter encoders and decoders to
 * TxProofConverter, and other formats to the private plugin serializer. The descriptor on both
 * paths is the plugin serializer's, covering the three properties in index order.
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
 * rootHash and data default to new empty arrays and proof to Proof(), so TxProof() needs no
 * arguments.
 */
@Serializable(with = TxProof.KotlinxSerializer::class)
@SerialName(TxProof.TYPE_URL)
@ProtobufMessage(typeUrl = TxProof.TYPE_URL)
data class TxProof(
    @ProtobufIndex(1)
    val rootHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val data: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val proof: pelveza.crypto.Proof = pelveza.crypto.Proof(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = TxProof::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<TxProof> {

        /**
         * Fallback serializer for formats other than the protobuf converter; the nested proof goes
         * through the proof's own serializer.
         */
        private val delegator: KSerializer<TxProof> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxProof) {
            // The route depends only on the encoder's runtime type; TxProofConverter receives the
            // whole proof value.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(TxProofConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxProof {
            // The decode route matches the encode route for the same kind of decoder.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(TxProofConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.TxProof"
    }
}
