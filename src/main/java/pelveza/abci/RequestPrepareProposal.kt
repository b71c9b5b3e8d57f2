/*
 * A protobuf-mapped request message with eighteen fields, each given a default so that an empty
 * instance can be built. Serialization always goes through KotlinxSerializer, which checks the
 * concrete encoder or decoder on every call. Protobuf converter encoders and decoders are handed
 * RequestPrepareProposalConverter, and every other format falls back to the plugin-generated
 * ReflectSerializer. TYPE_URL links the serial name and the protobuf message name.
 */
package pelveza.abci

import google.protobuf.Timestamp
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
 * The ProtobufIndex numbers are the field tags used on the wire, so renumbering or reusing one
 * changes how already-encoded data is read.
 */
@Serializable(RequestPrepareProposal.KotlinxSerializer::class)
@SerialName(RequestPrepareProposal.TYPE_URL)
@ProtobufMessage(RequestPrepareProposal.TYPE_URL)
public data class RequestPrepareProposal(
    @ProtobufIndex(1) public val maxTxBytes: Long = 0L,
    @ProtobufIndex(2) public val txs: List<ByteArray> = emptyList(),
    @ProtobufIndex(3) public val localLastCommit: ExtendedCommitInfo = ExtendedCommitInfo(),
    @ProtobufIndex(4) public val byzantineValidators: List<Misbehavior> = emptyList(),
    @ProtobufIndex(5) public val height: Long = 0L,
    @ProtobufIndex(6) public val time: Timestamp = Timestamp(),
    @ProtobufIndex(7) public val nextValidatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(8) public val proposerAddress: ByteArray = byteArrayOf(),
    @ProtobufIndex(9) public val appHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(10) public val validatorsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(11) public val consensusHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(12) public val dataHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(13) public val evidenceHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(14) public val lastBlockHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(15) public val lastBlockPartSetTotal: Long = 0L,
    @ProtobufIndex(16) public val lastBlockPartSetHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(17) public val lastCommitHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(18) public val lastResultsHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public companion object {
        /**
         * The serial name and the protobuf message name both read this constant, so editing it
         * renames the type for both at once.
         */
        public const val TYPE_URL: String = "/pelveza.abci.RequestPrepareProposal"
    }

    // The plugin generates a property-based serializer for this object; being private, it is
    // reached only through KotlinxSerializer's delegator.
    @Serializer(forClass = RequestPrepareProposal::class)
    private object ReflectSerializer

    @Suppress("OptionalUnit")
    public object KotlinxSerializer : KSerializer<RequestPrepareProposal> {
        private val delegator: KSerializer<RequestPrepareProposal> = ReflectSerializer

        /**
         * Taking the descriptor from the generated serializer makes both paths report the same
         * schema.
         */
        override val descriptor: SerialDescriptor =
            delegator.descriptor

        // Protobuf encoders go through the converter; every other format uses the plugin serializer.
        override fun serialize(encoder: Encoder, `value`: RequestPrepareProposal): Unit {
            when (encoder) {
                is ProtobufConverterEncoder -> {
                    encoder.serialize(RequestPrepareProposalConverter, value)
                }
                else -> {
                    delegator.serialize(encoder, value)
                }
            }
        }

        /**
         * The decoder type picks the path, as in serialize, so protobuf converter decoders never
         * reach the generated serializer.
         */
        override fun deserialize(decoder: Decoder): RequestPrepareProposal {
            when (decoder) {
                is ProtobufConverterDecoder -> {
                    return decoder.deserialize(RequestPrepareProposalConverter)
                }
                else -> {
                    return delegator.deserialize(decoder)
                }
            }
        }
    }
}
