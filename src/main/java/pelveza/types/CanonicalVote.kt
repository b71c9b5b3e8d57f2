/*
 * Holds the fields of a vote: message type, height, round, block ID, timestamp and chain ID.
 * KotlinxSerializer uses CanonicalVoteConverter when the encoder or decoder is a protobuf
 * converter type. Otherwise it uses the plugin-generated ReflectSerializer, and both paths report
 * that serializer's descriptor.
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
 * Defaults mirror CanonicalProposal without polRound: an unknown type, zero height and round,
 * empty nested messages and an empty chainId.
 */
@Serializable(with = CanonicalVote.KotlinxSerializer::class)
@SerialName(CanonicalVote.TYPE_URL)
@ProtobufMessage(typeUrl = CanonicalVote.TYPE_URL)
data class CanonicalVote(
    @ProtobufIndex(1)
    val type: SignedMsgType = SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(2)
    val height: Long = 0L,
    @ProtobufIndex(3)
    val round: Long = 0L,
    @ProtobufIndex(4)
    val blockId: CanonicalBlockID = CanonicalBlockID(),
    @ProtobufIndex(5)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(6)
    val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the plugin because the with= serializer displaces the default serializer for
     * this class.
     */
    @Serializer(forClass = CanonicalVote::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<CanonicalVote> {

        private val delegator: KSerializer<CanonicalVote> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CanonicalVote) {
            // The converter receives the full CanonicalVote. For example, a JSON encoder is not a
            // converter encoder and instead writes the six fields one by one.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CanonicalVoteConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CanonicalVote {
            // Reading mirrors serialize, so values come back through the same path that wrote
            // them.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CanonicalVoteConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.CanonicalVote"
    }
}
