/*
 * Defines the Kotlin ParamsResponse message, which holds a height and consensus parameters,
 * together with its kotlinx serializer. The serializer checks the kind of encoder or decoder it is
 * given. Protobuf converter encoders and decoders receive ParamsResponseConverter, which maps
 * through the generated protobuf class. Any other format falls back to the plugin-generated
 * reflective serializer. TYPE_URL serves as both the protobuf type URL and the serial name.
 */
package pelveza.statesync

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

import pelveza.types.ConsensusParams

/**
 * ParamsResponse - get the consensus parameters from the indicated height.
 */
@ProtobufMessage(
  typeUrl = ParamsResponse.TYPE_URL
)
@Serializable(with = ParamsResponse.KotlinxSerializer::class)
@SerialName(ParamsResponse.TYPE_URL)
public data class ParamsResponse(
  @ProtobufIndex(1)
  public val height: ULong = 0u,
  @ProtobufIndex(2)
  public val consensusParams: ConsensusParams = ConsensusParams(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  /**
   * Plugin-generated serializer built from the class properties; being private, it is reachable
   * only inside ParamsResponse, where KotlinxSerializer delegates to it.
   */
  @Serializer(forClass = ParamsResponse::class)
  private object ReflectSerializer

  public object KotlinxSerializer : KSerializer<ParamsResponse> {
    private val delegator: KSerializer<ParamsResponse> = ReflectSerializer

    /**
     * Reuses the reflective descriptor, so both paths report the same serial name and elements.
     */
    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: ParamsResponse) {
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(ParamsResponseConverter, value)
        return
      }
      delegator.serialize(encoder, value)
    }

    public override fun deserialize(decoder: Decoder): ParamsResponse {
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(ParamsResponseConverter)
      }
      return delegator.deserialize(decoder)
    }
  }

  public companion object {
    public const val TYPE_URL: String = "/pelveza.statesync.ParamsResponse"
  }
}
