/*
 * Models a protobuf message that holds exactly one of two evidence variants, as a sealed oneof,
 * and picks its serialization path at runtime. KotlinxSerializer sends protobuf-converter encoders
 * and decoders through EvidenceConverter. Any other format goes to a serializer generated from the
 * class's own properties. TYPE_URL feeds both the kotlinx serial name and the protobuf message
 * annotation.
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
 * Evidence is a generic type for wrapping evidence of misbehavior by a validator.
 */
@Serializable(with = Evidence.KotlinxSerializer::class)
@SerialName(Evidence.TYPE_URL)
@ProtobufMessage(typeUrl = Evidence.TYPE_URL)
public data class Evidence(
  public val sum: SumOneOf = SumOneOf.DuplicateVoteEvidence()
) : kr.jadekim.protobuf.type.ProtobufMessage {
  public companion object {
    public const val TYPE_URL: String = "/pelveza.types.Evidence"
  }

  /**
   * oneof sum
   */
  @Serializable
  public sealed interface SumOneOf {
    /**
     * Each variant wraps one message in a single field whose ProtobufIndex matches its oneof case
     * number: 1 here and 2 below. An Evidence built with no arguments gets this variant, holding a
     * default DuplicateVoteEvidence.
     */
    @Serializable
    @JvmInline
    public value class DuplicateVoteEvidence(
      @ProtobufIndex(1)
      public val `value`: pelveza.types.DuplicateVoteEvidence = pelveza.types.DuplicateVoteEvidence()
    ) : SumOneOf

    @Serializable
    @JvmInline
    public value class LightClientAttackEvidence(
      @ProtobufIndex(2)
      public val `value`: pelveza.types.LightClientAttackEvidence = pelveza.types.LightClientAttackEvidence()
    ) : SumOneOf
  }

  @Serializer(forClass = Evidence::class)
  private object ReflectSerializer

  public object KotlinxSerializer : KSerializer<Evidence> {
    /**
     * This generated serializer also supplies the descriptor, even when the converter path is
     * taken.
     */
    private val delegator: KSerializer<Evidence> = ReflectSerializer

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: Evidence) {
      // Only protobuf converter encoders reach EvidenceConverter; every other encoder returns
      // early through the delegator.
      if (encoder !is ProtobufConverterEncoder) {
        delegator.serialize(encoder, value)
        return
      }
      encoder.serialize(EvidenceConverter, value)
    }

    override fun deserialize(decoder: Decoder): Evidence {
      // Mirrors serialize: the decoder type, not the data, decides which path reads the value.
      if (decoder !is ProtobufConverterDecoder) {
        return delegator.deserialize(decoder)
      }
      return decoder.deserialize(EvidenceConverter)
    }
  }
}
