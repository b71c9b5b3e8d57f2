/*
 * Declares a protobuf-mapped message with a height, a hash, a list of filenames and a list of
 * byte-array checksums, plus the serializer kotlinx uses for it. At runtime that serializer checks
 * whether the encoder or decoder is the protobuf converter kind. If it is, the value goes to
 * MetadataResponseConverter; otherwise a plugin-generated field serializer handles it. TYPE_URL
 * names the type for both kotlinx and protobuf.
 */
package pelveza.dbsync

import kotlinx.serialization.ExperimentalSerializationApi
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

@Serializable(with = MetadataResponse.KotlinxSerializer::class)
@SerialName(MetadataResponse.TYPE_URL)
@ProtobufMessage(MetadataResponse.TYPE_URL)
data class MetadataResponse(
  @ProtobufIndex(1) val height: ULong = 0u,
  @ProtobufIndex(2) val hash: ByteArray = ByteArray(0),
  @ProtobufIndex(3) val filenames: List<String> = listOf(),
  @ProtobufIndex(4) val md5Checksum: List<ByteArray> = listOf()
) : kr.jadekim.protobuf.type.ProtobufMessage {

  companion object {
    /**
     * Used as both the kotlinx serial name and the protobuf message name, so changing it changes
     * both identifiers at once.
     */
    const val TYPE_URL = "/pelveza.dbsync.MetadataResponse"
  }

  // Plugin-generated field serializer, used when the encoder is not protobuf-aware
  @Serializer(forClass = MetadataResponse::class)
  private object ReflectSerializer : KSerializer<MetadataResponse>

  object KotlinxSerializer : KSerializer<MetadataResponse> {
    private val delegator: KSerializer<MetadataResponse> = ReflectSerializer

    /**
     * Reusing the delegate's descriptor gives both paths the same descriptor, even when the
     * protobuf converter does the actual encoding.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: MetadataResponse) {
      // Only a ProtobufConverterEncoder takes the converter path; any other encoder falls through
      // to the field serializer.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(MetadataResponseConverter, value)
      } else {
        delegator.serialize(encoder, value)
      }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): MetadataResponse {
      return if (decoder is ProtobufConverterDecoder) {
        decoder.deserialize(MetadataResponseConverter)
      } else {
        delegator.deserialize(decoder)
      }
    }
  }
}
