/*
 * Wraps a pelveza.types.Proposal in a protobuf message of its own. It serializes through
 * ProposalConverter under a protobuf converter encoder or decoder, and falls back to a
 * plugin-generated field serializer for every other kotlinx format.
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
 * The field type is fully qualified because inside this file the bare name Proposal means this
 * wrapper class; its default is an empty pelveza.types.Proposal().
 */
@Serializable(with = Proposal.KotlinxSerializer::class)
@SerialName(Proposal.TYPE_URL)
@ProtobufMessage(typeUrl = Proposal.TYPE_URL)
data class Proposal(
    @ProtobufIndex(1)
    val proposal: pelveza.types.Proposal = pelveza.types.Proposal(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Proposal::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Proposal> {

        private val delegator: KSerializer<Proposal> = ReflectSerializer

        /**
         * Shared from the delegator so both paths expose the same schema.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proposal) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProposalConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Proposal {
            // The decoder's runtime type picks the converter or the delegator, matching serialize.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ProposalConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.Proposal"
    }
}
