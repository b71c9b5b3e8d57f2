/*
 * Kotlin model of a blocksync reply carrying only a height, with a kotlinx serializer that picks
 * its strategy from the encoder or decoder in use. Protobuf converter encoders and decoders are
 * routed to NoBlockResponseConverter, while every other format falls back to the plugin-generated
 * structural serializer.
 */
package pelveza.blocksync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@ProtobufMessage(NoBlockResponse.TYPE_URL)
@Serializable(with = NoBlockResponse.KotlinxSerializer::class)
@SerialName(NoBlockResponse.TYPE_URL)
data class NoBlockResponse(
  @ProtobufIndex(1)
  val height: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

  companion object {
    /**
     * The same path string serves both as the protobuf type URL and as the kotlinx serial name on
     * the class.
     */
    const val TYPE_URL = "/pelveza.blocksync.NoBlockResponse"
  }

  object KotlinxSerializer : KSerializer<NoBlockResponse> {

    private val delegator: KSerializer<NoBlockResponse> = ReflectSerializer

    /**
     * Taking the structural serializer's descriptor gives this serializer one fixed descriptor,
     * whichever branch serialize or deserialize later takes.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(
      encoder: Encoder,
      value: NoBlockResponse,
    ) = when (encoder) {
      is ProtobufConverterEncoder -> encoder.serialize(NoBlockResponseConverter, value)
      else -> delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): NoBlockResponse = when (decoder) {
      is ProtobufConverterDecoder -> decoder.deserialize(NoBlockResponseConverter)
      else -> delegator.deserialize(decoder)
    }
  }

  // Plugin-generated structural serializer used outside protobuf encoding
  @Serializer(forClass = NoBlockResponse::class)
  private object ReflectSerializer : KSerializer<NoBlockResponse>
}
