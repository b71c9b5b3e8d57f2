/*
 * Defines a file reply holding an unsigned height, a filename and raw bytes, plus a serializer
 * that picks its wire path from the runtime type of the encoder or decoder. Protobuf converter
 * encoders and decoders go through FileResponseConverter, which maps to and from the generated
 * Java message. Any other format falls back to the plugin-generated ReflectSerializer.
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

@ProtobufMessage("/pelveza.dbsync.FileResponse")
@Serializable(FileResponse.KotlinxSerializer::class)
@SerialName("/pelveza.dbsync.FileResponse")
data class FileResponse(
  @ProtobufIndex(1)
  val height: ULong = 0u,
  @ProtobufIndex(2)
  val filename: String = "",
  @ProtobufIndex(3)
  val data: ByteArray = ByteArray(0),
) : kr.jadekim.protobuf.type.ProtobufMessage {

  // Field-by-field serializer used when the encoder is not protobuf-based.
  @Serializer(forClass = FileResponse::class)
  private object ReflectSerializer : KSerializer<FileResponse>

  object KotlinxSerializer : KSerializer<FileResponse> {
    private val delegator: KSerializer<FileResponse> = ReflectSerializer

    override val descriptor: SerialDescriptor by delegator::descriptor

    override fun serialize(encoder: Encoder, value: FileResponse) {
      when (encoder) {
        is ProtobufConverterEncoder -> encoder.serialize(FileResponseConverter, value)
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): FileResponse =
      when (decoder) {
        is ProtobufConverterDecoder -> decoder.deserialize(FileResponseConverter)
        else -> delegator.deserialize(decoder)
      }
  }

  companion object {
    const val TYPE_URL = "/pelveza.dbsync.FileResponse"
  }
}
