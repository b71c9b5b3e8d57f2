/*
 * Holds exactly one of four payload variants and routes its kotlinx serialization.
 * Protobuf-converter encoders and decoders go through WALMessageConverter, while any other format
 * falls back to the plugin-generated structural serializer. The sealed SumOneOf carries the chosen
 * variant, and each variant is an inline value class tagged with its protobuf field index.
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
 * TYPE_URL feeds both the protobuf annotation and the serial name, so both paths identify the
 * message by the same string.
 */
@ProtobufMessage(typeUrl = WALMessage.TYPE_URL)
@Serializable(with = WALMessage.KotlinxSerializer::class)
@SerialName(WALMessage.TYPE_URL)
data class WALMessage(

    val sum: SumOneOf = SumOneOf.EventDataRoundState(pelveza.types.EventDataRoundState())
) : kr.jadekim.protobuf.type.ProtobufMessage {

  /**
   * Each variant marks its field with a distinct ProtobufIndex, from 1 through 4.
   */
  @Serializable
  sealed interface SumOneOf {

    @Serializable
    @JvmInline
    public value class EventDataRoundState(@ProtobufIndex(1) val value: pelveza.types.EventDataRoundState) :
        SumOneOf

    @Serializable
    @JvmInline
    public value class MsgInfo(@ProtobufIndex(2) val value: pelveza.consensus.MsgInfo) : SumOneOf

    @Serializable
    @JvmInline
    public value class TimeoutInfo(@ProtobufIndex(3) val value: pelveza.consensus.TimeoutInfo) : SumOneOf

    @Serializable
    @JvmInline
    public value class EndHeight(@ProtobufIndex(4) val value: pelveza.consensus.EndHeight) : SumOneOf
  }

  companion object {

    const val TYPE_URL: String = "/pelveza.consensus.WALMessage"
  }

  // Plugin-generated structural serializer, used for non-protobuf formats
  @Serializer(forClass = WALMessage::class)
  private object ReflectSerializer

  internal object KotlinxSerializer : KSerializer<WALMessage> {

    private val delegator: KSerializer<WALMessage> = ReflectSerializer

    /**
     * The descriptor comes from the structural serializer even on the protobuf path.
     */
    override val descriptor = delegator.descriptor

    override fun deserialize(decoder: Decoder): WALMessage {
      // The decoder's runtime type alone picks the path, and serialize below mirrors this check.
      return if (decoder is ProtobufConverterDecoder) {
        decoder.deserialize(WALMessageConverter)
      } else {
        delegator.deserialize(decoder)
      }
    }

    override fun serialize(encoder: Encoder, value: WALMessage) {
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(WALMessageConverter, value)
      } else {
        delegator.serialize(encoder, value)
      }
    }
  }
}
