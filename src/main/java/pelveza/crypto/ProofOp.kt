/*
 * Models a protobuf message with a type string and key and data byte arrays. It serializes through
 * ProofOpConverter under a protobuf converter encoder or decoder, or through a plugin-generated
 * field serializer otherwise. ProofOps holds a list of these and maps each one with
 * ProofOpConverter.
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
 * type defaults to an empty string, and key and data to empty arrays.
 */
@Serializable(with = ProofOp.KotlinxSerializer::class)
@SerialName(ProofOp.TYPE_URL)
@ProtobufMessage(typeUrl = ProofOp.TYPE_URL)
data class ProofOp(
    @ProtobufIndex(1)
    val type: String = "",
    @ProtobufIndex(2)
    val key: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val data: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ProofOp::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ProofOp> {

        private val delegator: KSerializer<ProofOp> = ReflectSerializer

        /**
         * Taken from the delegator, so both branches describe the same three fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ProofOp) {
            if (encoder is ProtobufConverterEncoder) {
                // Chosen only for a ProtobufConverterEncoder.
                encoder.serialize(ProofOpConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ProofOp {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ProofOpConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.crypto.ProofOp"
    }
}
