/*
 * Defines a request message holding a single unsigned height, which defaults to 0. It uses the
 * same two-path serialization as FileResponse. Protobuf converter encoders and decoders delegate
 * to LightBlockRequestConverter. Every other encoder or decoder uses the plugin-generated
 * ReflectSerializer field by field, and the descriptor is always taken from that serializer.
 */
package pelveza.dbsync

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

@ProtobufMessage("/pelveza.dbsync.LightBlockRequest")
@Serializable(LightBlockRequest.KotlinxSerializer::class)
@SerialName("/pelveza.dbsync.LightBlockRequest")
data class LightBlockRequest(
  @ProtobufIndex(1)
  val height: ULong = 0u,
) : kr.jadekim.protobuf.type.ProtobufMessage {

  object KotlinxSerializer : KSerializer<LightBlockRequest> {
    private val delegator: KSerializer<LightBlockRequest> = ReflectSerializer

    override val descriptor: SerialDescriptor by delegator::descriptor

    override fun serialize(encoder: Encoder, value: LightBlockRequest) {
      // Only a ProtobufConverterEncoder takes the converter path. Any other encoder, such as a
      // JSON one, writes the height through ReflectSerializer.
      when (encoder) {
        is ProtobufConverterEncoder -> encoder.serialize(LightBlockRequestConverter, value)
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): LightBlockRequest =
      when (decoder) {
        is ProtobufConverterDecoder -> decoder.deserialize(LightBlockRequestConverter)
        else -> delegator.deserialize(decoder)
      }
  }

  // Field-by-field serializer used when the encoder is not protobuf-based.
  @Serializer(forClass = LightBlockRequest::class)
  private object ReflectSerializer : KSerializer<LightBlockRequest>

  companion object {
    const val TYPE_URL = "/pelveza.dbsync.LightBlockRequest"
  }
}
