/*
 * Wraps a pelveza.types.Vote in its own protobuf message. It serializes with VoteConverter under a
 * protobuf converter encoder or decoder, and with a plugin-generated field serializer for any
 * other kotlinx format.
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
 * The field type is written in full because the bare name Vote here means this wrapper; the
 * default is an empty pelveza.types.Vote().
 */
@Serializable(with = Vote.KotlinxSerializer::class)
@SerialName(Vote.TYPE_URL)
@ProtobufMessage(typeUrl = Vote.TYPE_URL)
data class Vote(
    @ProtobufIndex(1)
    val vote: pelveza.types.Vote = pelveza.types.Vote(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Vote::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Vote> {

        private val delegator: KSerializer<Vote> = ReflectSerializer

        /**
         * Reused from the delegator, so both branches expose one schema whichever encoder or
         * decoder is in play.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Vote) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VoteConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Vote {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VoteConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.Vote"
    }
}
