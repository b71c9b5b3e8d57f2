/*
 * Gathers the data of a block proposal in one serializable value: a message type, height and
 * rounds, a block id, a timestamp, a signature, transaction keys, an EvidenceList, a Commit, a
 * Header and a proposer address. KotlinxSerializer routes protobuf converter encoders and decoders
 * to ProposalConverter, and other formats to the private plugin serializer, which handles each
 * nested value with that value's own serializer.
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
 * Twelve properties indexed 1 to 12. type defaults to SIGNED_MSG_TYPE_UNKNOWN, the numbers to 0,
 * the byte arrays to new empty arrays, txKeys to an empty list, and the nested messages to their
 * no-argument constructors.
 */
@Serializable(with = Proposal.KotlinxSerializer::class)
@SerialName(Proposal.TYPE_URL)
@ProtobufMessage(typeUrl = Proposal.TYPE_URL)
data class Proposal(
    @ProtobufIndex(1)
    val type: SignedMsgType = SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(2)
    val height: Long = 0L,
    @ProtobufIndex(3)
    val round: Int = 0,
    @ProtobufIndex(4)
    val polRound: Int = 0,
    @ProtobufIndex(5)
    val blockId: BlockID = BlockID(),
    @ProtobufIndex(6)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(7)
    val signature: ByteArray = byteArrayOf(),
    @ProtobufIndex(8)
    val txKeys: List<TxKey> = emptyList(),
    @ProtobufIndex(9)
    val evidence: EvidenceList = EvidenceList(),
    @ProtobufIndex(10)
    val lastCommit: Commit = Commit(),
    @ProtobufIndex(11)
    val header: Header = Header(),
    @ProtobufIndex(12)
    val proposerAddress: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private plugin serializer across all twelve properties; KotlinxSerializer uses it both as
     * the fallback and as the source of its descriptor.
     */
    @Serializer(forClass = Proposal::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Proposal> {

        private val delegator: KSerializer<Proposal> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proposal) {
            // On the protobuf path ProposalConverter takes the whole proposal, nested evidence,
            // commit and header included.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProposalConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Proposal {
            // The branch chosen here must match the one serialize took for the same format.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ProposalConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Proposal"
    }
}
