/*
 * Defines the statesync response that wraps one LightBlock, and sends its kotlinx serialization
 * down one of two paths by the type of encoder or decoder. Protobuf converter encoders and
 * decoders hand the whole message to LightBlockResponseConverter. Every other format goes through
 * ReflectSerializer, which writes a one-element structure and passes the nested block to
 * LightBlock.KotlinxSerializer, so the block follows the same dispatch. A block equal to a fresh
 * LightBlock() counts as the default: it may be left out on write and is rebuilt when absent on
 * read.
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
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

import pelveza.types.LightBlock

@ProtobufMessage("/pelveza.statesync.LightBlockResponse")
@Serializable(with = LightBlockResponse.KotlinxSerializer::class)
@SerialName("/pelveza.statesync.LightBlockResponse")
public data class LightBlockResponse public constructor(
  @ProtobufIndex(1)
  public val lightBlock: LightBlock = LightBlock()
) : kr.jadekim.protobuf.type.ProtobufMessage {
  @InternalSerializationApi
  @OptIn(ExperimentalSerializationApi::class)
  @Serializer(forClass = LightBlockResponse::class)
  private object ReflectSerializer : KSerializer<LightBlockResponse> {
    /**
     * One optional element at index 0, named lightBlock.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "/pelveza.statesync.LightBlockResponse", null, 1).apply {
      addElement("lightBlock", true)
    }

    public override fun serialize(encoder: Encoder, `value`: LightBlockResponse): Unit {
      val compositeEncoder = encoder.beginStructure(descriptor)
      // The block is written when the format asks for defaults or when it differs from a freshly
      // built LightBlock(); a default block under a format that skips defaults leaves the
      // structure empty.
      val shouldEncode0 = compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
          value.lightBlock != LightBlock()
      if (shouldEncode0) {
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            LightBlock.KotlinxSerializer,
            value.lightBlock
        )
      }
      compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): LightBlockResponse {
      var flags: UByte = 0u
      var lightBlock: LightBlock? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Ordered formats read index 0 once, directly; all others loop on decodeElementIndex until
      // DECODE_DONE.
      if (compositeDecoder.decodeSequentially()) {
        lightBlock = compositeDecoder.decodeSerializableElement(descriptor, 0,
            LightBlock.KotlinxSerializer, lightBlock)
        flags = flags.or(0b00000001.toUByte())
      } else {
        while (true) {
          // A repeated index 0 decodes again with the earlier block passed in as the old value;
          // any other index throws UnknownFieldException.
          when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              lightBlock = compositeDecoder.decodeSerializableElement(descriptor, 0,
                  LightBlock.KotlinxSerializer, lightBlock)
              flags = flags.or(0b00000001.toUByte())
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(i)
          }
        }
      }
      compositeDecoder.endStructure(descriptor)
      // No field is required, so this check never throws, and an absent block is filled in below.
      val requiredMask = 0
      if ((requiredMask and flags.toInt()) != 0) {
        throwMissingFieldException(flags.toInt(), requiredMask, descriptor)
      }
      return LightBlockResponse(
        lightBlock = if ((flags and 0b00000001.toUByte()) == 0.toUByte()) {
          LightBlock()
        } else {
          // Safe to unwrap because bit 0 is only set right after lightBlock is assigned.
          lightBlock!!
        }
      )
    }
  }

  public companion object {
    /**
     * Matches the SerialName and ProtobufMessage name.
     */
    public const val TYPE_URL: String = "/pelveza.statesync.LightBlockResponse"
  }

  public object KotlinxSerializer : KSerializer<LightBlockResponse> {
    private val delegator: KSerializer<LightBlockResponse> = ReflectSerializer

    public override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * Only a ProtobufConverterEncoder takes the converter path; any other encoder uses the
     * structure writer in ReflectSerializer.
     */
    public override fun serialize(encoder: Encoder, `value`: LightBlockResponse): Unit {
      when (encoder) {
        is ProtobufConverterEncoder ->
          encoder.serialize(LightBlockResponseConverter, `value`)
        else -> delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): LightBlockResponse {
      return when (decoder) {
        is ProtobufConverterDecoder ->
          decoder.deserialize(LightBlockResponseConverter)
        else -> delegator.deserialize(decoder)
      }
    }
  }
}
