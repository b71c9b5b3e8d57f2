/*
 * Models a protobuf message with a height, a proposal POL round and a bit array named proposalPol.
 * It is serialized by ProposalPOLConverter when kotlinx runs under a protobuf converter encoder or
 * decoder, and by a plugin-generated field serializer otherwise.
 */
package pelveza.consensus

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
 * Defaults are zero for the numbers and a new empty BitArray(), so ProposalPOL() needs no
 * arguments.
 */
@Serializable(with = ProposalPOL.KotlinxSerializer::class)
@SerialName(ProposalPOL.TYPE_URL)
@ProtobufMessage(typeUrl = ProposalPOL.TYPE_URL)
data class ProposalPOL(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val proposalPolRound: Int = 0,
    @ProtobufIndex(3)
    val proposalPol: pelveza.libs.bits.BitArray = pelveza.libs.bits.BitArray(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the kotlinx plugin from the properties; KotlinxSerializer delegates to it for
     * JSON and other non-protobuf formats.
     */
    @Serializer(forClass = ProposalPOL::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ProposalPOL> {

        private val delegator: KSerializer<ProposalPOL> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ProposalPOL) {
            // Protobuf converter encoders get the converter; all other encoders get the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProposalPOLConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ProposalPOL {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ProposalPOLConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.ProposalPOL"
    }
}
