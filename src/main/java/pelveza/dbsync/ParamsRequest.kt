/*
 * Defines ParamsRequest, a protobuf message holding one unsigned height, and its
 * kotlinx.serialization support. KotlinxSerializer is the entry point. Protobuf converter encoders
 * and decoders go through ParamsRequestConverter, and every other format falls back to
 * ReflectSerializer, which writes height as element 0 of a structure. On decode, an absent height
 * becomes 0, so ParamsRequest() round-trips to an equal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.dbsync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ULongSerializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@ProtobufMessage(
  typeUrl = "/pelveza.dbsync.ParamsRequest"
)
@Serializable(with = ParamsRequest.KotlinxSerializer::class)
@SerialName("/pelveza.dbsync.ParamsRequest")
public data class ParamsRequest(
  @ProtobufIndex(1)
  public val height: ULong = 0.toULong(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  @Serializer(forClass = ParamsRequest::class)
  private object ReflectSerializer : KSerializer<ParamsRequest> {
    /**
     * A one-element descriptor named by the type URL. The true flag marks height optional, which
     * lets deserialize accept input where the field is missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("/pelveza.dbsync.ParamsRequest", null,
        1).apply {
          addElement("height", true)
        }

    override fun serialize(encoder: Encoder, `value`: ParamsRequest) {
      val descriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      // Height is skipped when it equals the default 0 unless the format asks for defaults. So
      // ParamsRequest(0u) may encode as an empty structure, while ParamsRequest(5u) always writes
      // element 0.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.height != 0.toULong()) {
        composite.encodeSerializableElement(descriptor, 0, ULongSerializer, `value`.height)
      }
      composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ParamsRequest {
      val descriptor = this.descriptor
      // Bit 0 of flags records whether height was read, so a missing field can be told apart from
      // an explicit 0.
      var flags: Int = 0
      var height: ULong? = null
      val composite = decoder.beginStructure(descriptor)
      // Sequential decoding is used only when the format promises elements in declaration order,
      // so element 0 is read without asking for an index.
      if (composite.decodeSequentially()) {
        height = composite.decodeSerializableElement(descriptor, 0, ULongSerializer,
            height)
        flags = flags or 1
      }
      else {
        var done = true
        // The loop runs while done is true. DECODE_DONE sets it false, and any index other than 0
        // throws UnknownFieldException.
        while (done) {
          val index = composite.decodeElementIndex(descriptor)
          when (index) {
            DECODE_DONE -> done = false
            0 -> {
              height = composite.decodeSerializableElement(descriptor, 0, ULongSerializer,
                  height)
              flags = flags or 1
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      composite.endStructure(descriptor)
      // With flag bit 0 clear, as for an empty input structure, height falls back to 0, matching
      // the constructor default.
      if ((flags and 1) == 0) {
        height = 0.toULong()
      }
      return ParamsRequest(height ?: 0.toULong())
    }
  }

  public object KotlinxSerializer : KSerializer<ParamsRequest> {
    private val delegator: KSerializer<ParamsRequest> = ReflectSerializer

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: ParamsRequest) {
      // Protobuf converter encoders skip the structure path and hand the whole value to
      // ParamsRequestConverter.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(ParamsRequestConverter, `value`)
        return
      }
      delegator.serialize(encoder, `value`)
    }

    override fun deserialize(decoder: Decoder): ParamsRequest {
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(ParamsRequestConverter)
      }
      return delegator.deserialize(decoder)
    }
  }

  public companion object {
    public const val TYPE_URL: String = "/pelveza.dbsync.ParamsRequest"
  }
}
