/*
 * Models a protobuf message with a height, round, signed-message type and index. kotlinx
 * serialization goes to HasVoteConverter when the encoder or decoder is a protobuf converter one,
 * and to a plugin-generated field serializer otherwise. TYPE_URL supplies both the serial name and
 * the protobuf type URL.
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
 * Each field has a default, zero for the numbers and SIGNED_MSG_TYPE_UNKNOWN for type, so
 * HasVote() builds a valid empty message and the generated serializer treats every field as
 * optional.
 */
@Serializable(with = HasVote.KotlinxSerializer::class)
@SerialName(HasVote.TYPE_URL)
@ProtobufMessage(typeUrl = HasVote.TYPE_URL)
data class HasVote(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val type: pelveza.types.SignedMsgType = pelveza.types.SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(4)
    val index: Int = 0,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = HasVote::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<HasVote> {

        private val delegator: KSerializer<HasVote> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: HasVote) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(HasVoteConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): HasVote {
            // Decoding mirrors encoding: the decoder's runtime type alone chooses between the
            // converter and the delegator.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(HasVoteConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.HasVote"
    }
}
