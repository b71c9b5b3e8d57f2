/*
 * Wraps one consensus message variant in a protobuf-style one-of: Message holds exactly one
 * SumOneOf case, and each case is a value class around a single payload tagged with its own
 * ProtobufIndex from 1 to 9. KotlinxSerializer chooses the encoding path by checking the runtime
 * type of the encoder or decoder. Protobuf converter streams go to MessageConverter, and every
 * other format uses the plugin-generated structural serializer.
 */
package pelveza.consensus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * TYPE_URL feeds both the protobuf annotation and the SerialName, so the two formats identify the
 * type by the same string.
 */
@ProtobufMessage(Message.TYPE_URL)
@Serializable(with = Message.KotlinxSerializer::class)
@SerialName(Message.TYPE_URL)
public data class Message(
  public val sum: SumOneOf = SumOneOf.NewRoundStep(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  @Serializable
  public sealed interface SumOneOf {
    @Serializable
    @JvmInline
    public value class NewRoundStep(
      @ProtobufIndex(1)
      public val `value`: pelveza.consensus.NewRoundStep = pelveza.consensus.NewRoundStep(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class NewValidBlock(
      @ProtobufIndex(2)
      public val `value`: pelveza.consensus.NewValidBlock = pelveza.consensus.NewValidBlock(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class Proposal(
      @ProtobufIndex(3)
      public val `value`: pelveza.consensus.Proposal = pelveza.consensus.Proposal(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class ProposalPol(
      @ProtobufIndex(4)
      public val `value`: pelveza.consensus.ProposalPOL = pelveza.consensus.ProposalPOL(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class BlockPart(
      @ProtobufIndex(5)
      public val `value`: pelveza.consensus.BlockPart = pelveza.consensus.BlockPart(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class Vote(
      @ProtobufIndex(6)
      public val `value`: pelveza.consensus.Vote = pelveza.consensus.Vote(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class HasVote(
      @ProtobufIndex(7)
      public val `value`: pelveza.consensus.HasVote = pelveza.consensus.HasVote(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class VoteSetMaj23(
      @ProtobufIndex(8)
      public val `value`: pelveza.consensus.VoteSetMaj23 = pelveza.consensus.VoteSetMaj23(),
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class VoteSetBits(
      @ProtobufIndex(9)
      public val `value`: pelveza.consensus.VoteSetBits = pelveza.consensus.VoteSetBits(),
    ) : SumOneOf
  }

  public companion object {
    public const val TYPE_URL: String = "/pelveza.consensus.Message"
  }

  // Plugin-generated structural serializer, used when not encoding through the protobuf converter
  @Serializer(forClass = Message::class)
  private object ReflectSerializer

  public object KotlinxSerializer : KSerializer<Message> {
    /**
     * The structural serializer also supplies the descriptor, so descriptor stays the same
     * whichever branch serialize or deserialize takes.
     */
    private val delegator: KSerializer<Message> = ReflectSerializer

    override val descriptor by delegator::descriptor

    /**
     * The early return stops a converter encoder from also running through the structural path.
     */
    override fun serialize(encoder: Encoder, `value`: Message) {
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(MessageConverter, value)
        return
      }
      delegator.serialize(encoder, value)
    }

    /**
     * Mirrors serialize: only a ProtobufConverterDecoder reaches MessageConverter, and every other
     * decoder falls through to the structural serializer.
     */
    override fun deserialize(decoder: Decoder): Message = if (decoder is
        ProtobufConverterDecoder) {
      decoder.deserialize(MessageConverter)
    } else {
      delegator.deserialize(decoder)
    }
  }
}
