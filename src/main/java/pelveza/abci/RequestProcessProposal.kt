/*
 * Holds one ProcessProposal request: the proposed transactions, the proposed last commit, the
 * misbehavior list, block header hashes, height, time and proposer address, each bound to a
 * protobuf field index. Every kotlinx encode or decode of the class goes through
 * KotlinxSerializer. If the encoder or decoder is a protobuf converter, it hands the work to
 * RequestProcessProposalConverter. Otherwise it uses the plugin-generated ReflectSerializer.
 * TYPE_URL names the message for both the serial-name and protobuf-message annotations.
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

@Serializable(with = RequestProcessProposal.KotlinxSerializer::class)
@SerialName(RequestProcessProposal.TYPE_URL)
@ProtobufMessage(RequestProcessProposal.TYPE_URL)
data class RequestProcessProposal(
    @ProtobufIndex(1) val txs: List<ByteArray> = emptyList(),
    @ProtobufIndex(2) val proposedLastCommit: CommitInfo = CommitInfo(),
    @ProtobufIndex(3) val byzantineValidators: List<Misbehavior> = emptyList(),
    @ProtobufIndex(4) val hash: ByteArray = ByteArray(0),
    @ProtobufIndex(5) val height: Long = 0L,
    @ProtobufIndex(6) val time: google.protobuf.Timestamp = Timestamp(),
    @ProtobufIndex(7) val nextValidatorsHash: ByteArray = ByteArray(0),
    @ProtobufIndex(8) val proposerAddress: ByteArray = ByteArray(0),
    @ProtobufIndex(10) val appHash: ByteArray = ByteArray(0),
    @ProtobufIndex(11) val validatorsHash: ByteArray = ByteArray(0),
    @ProtobufIndex(12) val consensusHash: ByteArray = ByteArray(0),
    @ProtobufIndex(13) val dataHash: ByteArray = ByteArray(0),
    @ProtobufIndex(14) val evidenceHash: ByteArray = ByteArray(0),
    @ProtobufIndex(15) val lastBlockHash: ByteArray = ByteArray(0),
    @ProtobufIndex(16) val lastBlockPartSetTotal: Long = 0L,
    @ProtobufIndex(17) val lastBlockPartSetHash: ByteArray = ByteArray(0),
    @ProtobufIndex(18) val lastCommitHash: ByteArray = ByteArray(0),
    @ProtobufIndex(19) val lastResultsHash: ByteArray = ByteArray(0),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  companion object {
    /**
     * Serves as both the serial name and the protobuf message name, so changing it changes how the
     * message is identified in both.
     */
    const val TYPE_URL = "/pelveza.abci.RequestProcessProposal"
  }

  // Plugin-generated field-by-field serializer, used when no protobuf converter is involved
  @Serializer(forClass = RequestProcessProposal::class)
  private object ReflectSerializer

  object KotlinxSerializer : KSerializer<RequestProcessProposal> {
    /**
     * The fallback must be ReflectSerializer, because the class's registered serializer is
     * KotlinxSerializer itself, and calling that for the fallback would recurse.
     */
    private val delegator: KSerializer<RequestProcessProposal> = ReflectSerializer

    /**
     * Reusing the generated descriptor makes both paths report the same field layout.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(
      encoder: Encoder,
      `value`: RequestProcessProposal,
    ) {
      // Only protobuf converter encoders take the dedicated converter. Any other format falls to
      // the field-by-field serializer.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(RequestProcessProposalConverter, value)
      } else {
        delegator.serialize(encoder, value)
      }
    }

    /**
     * Uses the same type check as serialize, so each format reads back through the path it was
     * written with.
     */
    override fun deserialize(decoder: Decoder): RequestProcessProposal =
        if (decoder is ProtobufConverterDecoder) {
          decoder.deserialize(RequestProcessProposalConverter)
        } else {
          delegator.deserialize(decoder)
        }
  }
}
