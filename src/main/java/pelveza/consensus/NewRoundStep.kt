/*
 * Models a protobuf message giving a height, round, step, seconds since start time and last commit
 * round. kotlinx serialization is handed to NewRoundStepConverter under a protobuf converter
 * encoder or decoder, and to a plugin-generated field serializer in any other format.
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
 * step is an unsigned UInt while the other counters are signed; all fields default to zero, so
 * NewRoundStep() is a valid empty message.
 */
@Serializable(with = NewRoundStep.KotlinxSerializer::class)
@SerialName(NewRoundStep.TYPE_URL)
@ProtobufMessage(typeUrl = NewRoundStep.TYPE_URL)
data class NewRoundStep(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val step: UInt = 0U,
    @ProtobufIndex(4)
    val secondsSinceStartTime: Long = 0L,
    @ProtobufIndex(5)
    val lastCommitRound: Int = 0,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Plugin-generated serializer covering the five constructor properties; it backs
     * KotlinxSerializer for non-protobuf formats.
     */
    @Serializer(forClass = NewRoundStep::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<NewRoundStep> {

        private val delegator: KSerializer<NewRoundStep> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: NewRoundStep) {
            // The encoder's runtime type, not the value, decides the path.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(NewRoundStepConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): NewRoundStep {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(NewRoundStepConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.NewRoundStep"
    }
}
