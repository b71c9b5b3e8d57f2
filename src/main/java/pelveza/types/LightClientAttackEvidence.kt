/*
 * Records a conflicting LightBlock with a common height, a list of Validator entries, a total
 * voting power and a timestamp, and serializes the record in two ways. KotlinxSerializer passes
 * protobuf converter encoders and decoders to LightClientAttackEvidenceConverter, which maps it to
 * the generated message field by field. Any other format goes to the private plugin serializer,
 * whose descriptor both paths report.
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
 * Indices 1 to 5 follow the declaration order. The numbers default to 0L, the validator list to
 * empty, and the block and timestamp to their no-argument constructors.
 */
@Serializable(with = LightClientAttackEvidence.KotlinxSerializer::class)
@SerialName(LightClientAttackEvidence.TYPE_URL)
@ProtobufMessage(typeUrl = LightClientAttackEvidence.TYPE_URL)
data class LightClientAttackEvidence(
    @ProtobufIndex(1)
    val conflictingBlock: LightBlock = LightBlock(),
    @ProtobufIndex(2)
    val commonHeight: Long = 0L,
    @ProtobufIndex(3)
    val byzantineValidators: List<Validator> = emptyList(),
    @ProtobufIndex(4)
    val totalVotingPower: Long = 0L,
    @ProtobufIndex(5)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private plugin serializer over the five properties; it is reached only through
     * KotlinxSerializer.
     */
    @Serializer(forClass = LightClientAttackEvidence::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<LightClientAttackEvidence> {

        private val delegator: KSerializer<LightClientAttackEvidence> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LightClientAttackEvidence) {
            // The converter path sends the whole value to LightClientAttackEvidenceConverter; the
            // nested block, validators and timestamp are then converted by that converter, not by
            // their kotlinx serializers.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(LightClientAttackEvidenceConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): LightClientAttackEvidence {
            // Reading uses the same encoder-type test, so protobuf converter input is always built
            // through the converter.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(LightClientAttackEvidenceConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.LightClientAttackEvidence"
    }
}
