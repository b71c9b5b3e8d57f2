/*
 * Defines the statesync request that carries one unsigned height, and sends its kotlinx
 * serialization down one of two paths by the type of encoder or decoder. Protobuf converter
 * encoders and decoders go through LightBlockRequestConverter. Every other format falls back to
 * ReflectSerializer, which writes and reads a one-element structure by hand. A height of zero
 * counts as the default, so it may be left out on write and is restored when absent on read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.statesync

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@ProtobufMessage("/pelveza.statesync.LightBlockRequest")
@Serializable(with = LightBlockRequest.KotlinxSerializer::class)
@SerialName("/pelveza.statesync.LightBlockRequest")
public data class LightBlockRequest public constructor(
  @ProtobufIndex(1)
  public val height: ULong = 0uL
) : kr.jadekim.protobuf.type.ProtobufMessage {
  public companion object {
    /**
     * Same string as the SerialName and ProtobufMessage name, so both serialization paths report
     * one type URL.
     */
    public const val TYPE_URL: String = "/pelveza.statesync.LightBlockRequest"
  }

  public object KotlinxSerializer : KSerializer<LightBlockRequest> {
    /**
     * This is the fallback for non-protobuf formats, and the descriptor below is taken from it, so
     * both serializers describe the same structure.
     */
    private val delegator: KSerializer<LightBlockRequest> = ReflectSerializer

    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: LightBlockRequest): Unit {
      when (encoder) {
        is ProtobufConverterEncoder ->
          encoder.serialize(LightBlockRequestConverter, `value`)
        else -> delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): LightBlockRequest {
      return when (decoder) {
        is ProtobufConverterDecoder ->
          decoder.deserialize(LightBlockRequestConverter)
        else -> delegator.deserialize(decoder)
      }
    }
  }

  @InternalSerializationApi
  @OptIn(ExperimentalSerializationApi::class)
  @Serializer(forClass = LightBlockRequest::class)
  private object ReflectSerializer : KSerializer<LightBlockRequest> {
    /**
     * One element, index 0, named height and marked optional, so formats may omit it.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "/pelveza.statesync.LightBlockRequest", null, 1).apply {
      addElement("height", true)
    }

    public override fun serialize(encoder: Encoder, `value`: LightBlockRequest): Unit {
      val compositeEncoder = encoder.beginStructure(descriptor)
      // Height is written when the format asks for defaults or when it is nonzero; for example,
      // height 0 under a format that skips defaults produces an empty structure.
      val shouldEncode0 = compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
          value.height.compareTo(0uL) != 0
      if (shouldEncode0) {
        compositeEncoder.encodeSerializableElement(descriptor, 0, ULongSerializer, value.height)
      }
      compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): LightBlockRequest {
      var flags: UByte = 0u
      var height: ULong? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Formats that decode in order read index 0 once with no index lookup; all others are driven
      // by decodeElementIndex.
      if (compositeDecoder.decodeSequentially()) {
        height = compositeDecoder.decodeSerializableElement(descriptor, 0, ULongSerializer, height)
        flags = flags.or(0b00000001.toUByte())
      } else {
        while (true) {
          // A repeated index 0 overwrites height, passing the earlier value in as the old one; any
          // index other than 0 or DECODE_DONE throws UnknownFieldException.
          when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              height = compositeDecoder.decodeSerializableElement(descriptor, 0, ULongSerializer,
                  height)
              flags = flags.or(0b00000001.toUByte())
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(i)
          }
        }
      }
      compositeDecoder.endStructure(descriptor)
      // No bit is required, so this check never throws and a missing height is not an error.
      val requiredMask = 0
      if ((requiredMask and flags.toInt()) != 0) {
        throwMissingFieldException(flags.toInt(), requiredMask, descriptor)
      }
      return LightBlockRequest(
        height = if ((flags and 0b00000001.toUByte()) == 0.toUByte()) {
          0uL
        } else {
          // Non-null here because bit 0 is only set right after height is assigned.
          height!!
        }
      )
    }
  }
}
