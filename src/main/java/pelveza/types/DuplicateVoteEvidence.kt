/*
 * Holds two votes together with the total voting power, the validator's power and a timestamp.
 * KotlinxSerializer passes protobuf converter encoders and decoders to
 * DuplicateVoteEvidenceConverter. Other formats go through the plugin-generated ReflectSerializer,
 * and both paths share its descriptor.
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
 * Each field has a default: both votes are Vote(), both powers are 0L and the timestamp is an
 * empty Timestamp. DuplicateVoteEvidence() is therefore fully populated. The class does not check
 * that voteA and voteB differ.
 */
@Serializable(with = DuplicateVoteEvidence.KotlinxSerializer::class)
@SerialName(DuplicateVoteEvidence.TYPE_URL)
@ProtobufMessage(typeUrl = DuplicateVoteEvidence.TYPE_URL)
data class DuplicateVoteEvidence(
    @ProtobufIndex(1)
    val voteA: Vote = Vote(),
    @ProtobufIndex(2)
    val voteB: Vote = Vote(),
    @ProtobufIndex(3)
    val totalVotingPower: Long = 0L,
    @ProtobufIndex(4)
    val validatorPower: Long = 0L,
    @ProtobufIndex(5)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer from the five fields because the with= serializer takes
     * over the default role.
     */
    @Serializer(forClass = DuplicateVoteEvidence::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<DuplicateVoteEvidence> {

        private val delegator: KSerializer<DuplicateVoteEvidence> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DuplicateVoteEvidence) {
            // The converter takes both nested votes along with the rest of the value. On the
            // fallback path each Vote is encoded through its own serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(DuplicateVoteEvidenceConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): DuplicateVoteEvidence {
            // Reading uses the same choice, so a converter decoder yields a complete evidence
            // object in one call.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(DuplicateVoteEvidenceConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.DuplicateVoteEvidence"
    }
}
