/*
 * Defines an immutable Kotlin model of two ABCI parameters that kotlinx.serialization can encode
 * in two ways. KotlinxSerializer checks the runtime type of the encoder or decoder it receives.
 * Protobuf converter encoders and decoders are routed through ABCIParamsConverter. Any other
 * format falls back to the plugin-generated ReflectSerializer, whose descriptor this serializer
 * also exposes.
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

@ProtobufMessage(typeUrl = ABCIParams.TYPE_URL)
@Serializable(with = ABCIParams.KotlinxSerializer::class)
@SerialName(ABCIParams.TYPE_URL)
public data class ABCIParams(
  @ProtobufIndex(index = 1)
  public val voteExtensionsEnableHeight: Long = 0L,
  @ProtobufIndex(index = 2)
  public val recheckTx: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {
  public companion object {
    public const val TYPE_URL: String =
        "/pelveza.types.ABCIParams"
  }

  public object KotlinxSerializer : KSerializer<ABCIParams> {
    private val delegator: KSerializer<ABCIParams> = ReflectSerializer

    override val descriptor: SerialDescriptor
      get() = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: ABCIParams) {
      // Branches on the runtime encoder type. The matching check in deserialize keeps both
      // directions on the same path for a given format.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(ABCIParamsConverter, value)
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): ABCIParams {
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(ABCIParamsConverter)
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }

  // Plugin-generated field-by-field serializer, used when not encoding through a protobuf converter
  @Serializer(forClass = ABCIParams::class)
  private object ReflectSerializer
}
