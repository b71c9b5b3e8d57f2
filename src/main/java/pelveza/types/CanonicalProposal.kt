/*
 * Holds the fields of a proposal: message type, height, round, POL round, block ID, timestamp and
 * chain ID. KotlinxSerializer sends protobuf converter encoders and decoders through
 * CanonicalProposalConverter, which handles the whole object. Other formats take the
 * plugin-generated ReflectSerializer. Both paths share one descriptor taken from it.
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
 * Every field has a default: type is SIGNED_MSG_TYPE_UNKNOWN, the three numbers are 0L, blockId
 * and timestamp are empty messages and chainId is empty. CanonicalProposal() is therefore fully
 * populated.
 */
@Serializable(with = CanonicalProposal.KotlinxSerializer::class)
@SerialName(CanonicalProposal.TYPE_URL)
@ProtobufMessage(typeUrl = CanonicalProposal.TYPE_URL)
data class CanonicalProposal(
    @ProtobufIndex(1)
    val type: SignedMsgType = SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(2)
    val height: Long = 0L,
    @ProtobufIndex(3)
    val round: Long = 0L,
    @ProtobufIndex(4)
    val polRound: Long = 0L,
    @ProtobufIndex(5)
    val blockId: CanonicalBlockID = CanonicalBlockID(),
    @ProtobufIndex(6)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(7)
    val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer from the seven fields because the with= serializer
     * replaces the default.
     */
    @Serializer(forClass = CanonicalProposal::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<CanonicalProposal> {

        private val delegator: KSerializer<CanonicalProposal> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CanonicalProposal) {
            // On this branch the nested CanonicalBlockID and Timestamp travel inside the converted
            // object. On the other branch each is written through its own serializer as a separate
            // element.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CanonicalProposalConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CanonicalProposal {
            // The same check on the decoder picks the matching read path, so the field order on
            // the fallback path is the one in the shared descriptor.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CanonicalProposalConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.CanonicalProposal"
    }
}
