/*
 * Carries the data for finalizing one block: its transactions, the decided last commit,
 * misbehavior records, the height and time, and a set of hashes and addresses as raw byte arrays.
 * KotlinxSerializer routes protobuf converter encoders and decoders through
 * RequestFinalizeBlockConverter and every other format through the plugin-generated
 * ReflectSerializer. In both cases, kotlinx sees the descriptor of the generated serializer.
 */
package pelveza.abci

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
 * Field numbers run from 1 to 8 and then from 10 to 19, so no property here uses index 9. Every
 * property has a default: empty arrays and lists, 0L, or a fresh Timestamp or CommitInfo. A
 * message can therefore be built by naming only the fields that are needed.
 */
@Serializable(with = RequestFinalizeBlock.KotlinxSerializer::class)
@SerialName(RequestFinalizeBlock.TYPE_URL)
@ProtobufMessage(typeUrl = RequestFinalizeBlock.TYPE_URL)
data class RequestFinalizeBlock(
    @ProtobufIndex(1)
    val txs: List<ByteArray> = emptyList(),
    @ProtobufIndex(2)
    val decidedLastCommit: CommitInfo = CommitInfo(),
    @ProtobufIndex(3)
    val byzantineValidators: List<Misbehavior> = emptyList(),
    @ProtobufIndex(4)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(5)
    val height: Long = 0L,
    @ProtobufIndex(6)
    val time: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(7)
    val nextValidatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(8)
    val proposerAddress: ByteArray = byteArrayOf(),
    @ProtobufIndex(10)
    val appHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(11)
    val validatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(12)
    val consensusHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(13)
    val dataHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(14)
    val evidenceHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(15)
    val lastBlockHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(16)
    val lastBlockPartSetTotal: Long = 0L,
    @ProtobufIndex(17)
    val lastBlockPartSetHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(18)
    val lastCommitHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(19)
    val lastResultsHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    // The serialization plugin generates this serializer for the class. It is private, so only
    // KotlinxSerializer can reach it.
    @Serializer(forClass = RequestFinalizeBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestFinalizeBlock> {

        private val delegator: KSerializer<RequestFinalizeBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestFinalizeBlock) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestFinalizeBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestFinalizeBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestFinalizeBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Used as both the serial name and the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.RequestFinalizeBlock"
    }
}
