/*
 * Models a protobuf message holding a list of ProofOp values. It is serialized by
 * ProofOpsConverter under a protobuf converter encoder or decoder, and by a plugin-generated field
 * serializer in any other kotlinx format. ProofOpsConverter in turn maps each op with
 * ProofOpConverter, keeping list order.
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
 * ops defaults to an empty list, so ProofOps() is an empty message.
 */
@Serializable(with = ProofOps.KotlinxSerializer::class)
@SerialName(ProofOps.TYPE_URL)
@ProtobufMessage(typeUrl = ProofOps.TYPE_URL)
data class ProofOps(
    @ProtobufIndex(1)
    val ops: List<ProofOp> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the kotlinx plugin; KotlinxSerializer falls back to it for non-protobuf
     * formats.
     */
    @Serializer(forClass = ProofOps::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ProofOps> {

        private val delegator: KSerializer<ProofOps> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ProofOps) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProofOpsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ProofOps {
            return if (decoder is ProtobufConverterDecoder) {
                // The decoder's runtime type picks the converter or the delegator.
                decoder.deserialize(ProofOpsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.crypto.ProofOps"
    }
}
