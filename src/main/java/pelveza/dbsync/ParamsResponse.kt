/*
 * Defines ParamsResponse, a protobuf message pairing an unsigned height with a ConsensusParams
 * value, and its kotlinx.serialization support. KotlinxSerializer routes protobuf converter
 * encoders and decoders to ParamsResponseConverter and all other formats to ReflectSerializer.
 * ReflectSerializer writes height as element 0 and consensusParams as element 1, the latter
 * through ConsensusParams.KotlinxSerializer. Decoding fills any missing field with the constructor
 * default, so both fields always end non-null.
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

import pelveza.types.ConsensusParams

@ProtobufMessage(
  typeUrl = "/pelveza.dbsync.ParamsResponse"
)
@Serializable(with = ParamsResponse.KotlinxSerializer::class)
@SerialName("/pelveza.dbsync.ParamsResponse")
public data class ParamsResponse(
  @ProtobufIndex(1)
  public val height: ULong = 0.toULong(),
  @ProtobufIndex(2)
  public val consensusParams: ConsensusParams = ConsensusParams(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  @Serializer(forClass = ParamsResponse::class)
  private object ReflectSerializer : KSerializer<ParamsResponse> {
    /**
     * Both elements are flagged optional, so either may be absent from the input. Indexes 0 and 1
     * must stay in step with serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("/pelveza.dbsync.ParamsResponse", null,
        2).apply {
          addElement("height", true)
          addElement("consensusParams", true)
        }

    override fun serialize(encoder: Encoder, `value`: ParamsResponse) {
      val descriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      // Height 0 is left out unless the format asks for defaults.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || `value`.height != 0.toULong()) {
        composite.encodeSerializableElement(descriptor, 0, ULongSerializer, `value`.height)
      }
      // consensusParams is written only when it differs from a freshly built ConsensusParams() or
      // defaults are requested. Each call constructs a new instance for this comparison.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || `value`.consensusParams != ConsensusParams())
          {
        composite.encodeSerializableElement(descriptor, 1,
            pelveza.types.ConsensusParams.KotlinxSerializer, `value`.consensusParams)
      }
      composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ParamsResponse {
      val descriptor = this.descriptor
      // Bit 0 of flags marks height as read and bit 1 marks consensusParams.
      var flags: Int = 0
      var height: ULong? = null
      var consensusParams: ConsensusParams? = null
      val composite = decoder.beginStructure(descriptor)
      // In sequential mode the format guarantees declaration order, so height is read before
      // consensusParams with no index lookup.
      if (composite.decodeSequentially()) {
        height = composite.decodeSerializableElement(descriptor, 0, ULongSerializer,
            height)
        flags = flags or 1
        consensusParams = composite.decodeSerializableElement(descriptor, 1,
            ConsensusParams.KotlinxSerializer, consensusParams)
        flags = flags or 2
      }
      else {
        var done = true
        while (done) {
          // Elements may arrive in any order here. Decoding the same index again passes the value
          // read so far as the previous-value argument, and unknown indexes throw
          // UnknownFieldException.
          val index = composite.decodeElementIndex(descriptor)
          when (index) {
            DECODE_DONE -> done = false
            0 -> {
              height = composite.decodeSerializableElement(descriptor, 0, ULongSerializer,
                  height)
              flags = flags or 1
            }
            1 -> {
              consensusParams = composite.decodeSerializableElement(descriptor, 1,
                  ConsensusParams.KotlinxSerializer, consensusParams)
              flags = flags or 2
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      composite.endStructure(descriptor)
      // Missing fields get their defaults. For example, input holding only height sets flags to 1,
      // keeps that height and receives ConsensusParams().
      if ((flags and 1) == 0) {
        height = 0.toULong()
      }
      if ((flags and 2) == 0) {
        consensusParams = ConsensusParams()
      }
      return ParamsResponse(height ?: 0.toULong(), consensusParams ?:
          ConsensusParams())
    }
  }

  public object KotlinxSerializer : KSerializer<ParamsResponse> {
    private val delegator: KSerializer<ParamsResponse> = ReflectSerializer

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: ParamsResponse) {
      // Converter encoders take the whole message through ParamsResponseConverter instead of
      // encoding it element by element.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(ParamsResponseConverter, `value`)
        return
      }
      delegator.serialize(encoder, `value`)
    }

    override fun deserialize(decoder: Decoder): ParamsResponse {
      // Decoding mirrors serialize: converter decoders rebuild the value via
      // ParamsResponseConverter.
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(ParamsResponseConverter)
      }
      return delegator.deserialize(decoder)
    }
  }

  public companion object {
    public const val TYPE_URL: String = "/pelveza.dbsync.ParamsResponse"
  }
}
