/*
 * A two-field message, a public key and signature bytes, that can be encoded by the protobuf
 * converter or by any other kotlinx format. KotlinxSerializer is the public entry point, and it
 * chooses the path by the kind of encoder or decoder it receives. Protobuf converter streams go to
 * AuthSigMessageConverter, and every other format goes to ReflectSerializer. ReflectSerializer
 * writes elements by index and decodes them in any order. Fields absent from the input come back
 * as their defaults, so no field is required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.privval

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
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

import pelveza.crypto.PublicKey

@ProtobufMessage(typeUrl = AuthSigMessage.TYPE_URL)
@Serializable(AuthSigMessage.KotlinxSerializer::class)
@SerialName(AuthSigMessage.TYPE_URL)
public data class AuthSigMessage(
  @ProtobufIndex(1)
  @Serializable(PublicKey.KotlinxSerializer::class)
  public val pubKey: PublicKey = PublicKey(),
  @ProtobufIndex(2)
  public val sig: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  @OptIn(InternalSerializationApi::class)
  @Serializer(forClass = AuthSigMessage::class)
  private object ReflectSerializer : KSerializer<AuthSigMessage> {
    /**
     * The descriptor is named by TYPE_URL and has two elements, both flagged optional with true,
     * so decoders accept input that leaves either one out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(TYPE_URL, null, 2).apply {
          addElement("pubKey", true)
          addElement("sig", true)
        }

    override fun serialize(encoder: Encoder, `value`: AuthSigMessage): Unit {
      val output = encoder.beginStructure(descriptor)
      // pubKey is skipped when it equals a fresh PublicKey(), unless the format asks for defaults
      // to be written.
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.pubKey != PublicKey()) {
        output.encodeSerializableElement(descriptor, 0, PublicKey.KotlinxSerializer, value.pubKey)
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.sig != ByteArray(0)) {
        output.encodeSerializableElement(descriptor, 1, ByteArraySerializer, value.sig)
      }
      output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthSigMessage {
      // The bitmask records which fields were read: bit 0x1 is pubKey and bit 0x2 is sig.
      var seenFields = 0
      var pubKey: PublicKey? = null
      var sig: ByteArray? = null
      val input = decoder.beginStructure(descriptor)
      // In sequential mode the format promises both elements in index order, so they are read
      // directly without asking for indices.
      if (input.decodeSequentially()) {
        pubKey = input.decodeSerializableElement(descriptor, 0, PublicKey.KotlinxSerializer,
            pubKey)
        seenFields = seenFields or 0x00000001
        sig = input.decodeSerializableElement(descriptor, 1, ByteArraySerializer,
            sig)
        seenFields = seenFields or 0x00000002
      } else {
        var notDone = true
        while(notDone) {
          // Otherwise elements arrive in any order until DECODE_DONE, and an index other than 0 or
          // 1 raises UnknownFieldException.
          when(val index = input.decodeElementIndex(descriptor)) {
            0 -> {
              pubKey = input.decodeSerializableElement(descriptor, 0, PublicKey.KotlinxSerializer,
                  pubKey)
              seenFields = seenFields or 0x00000001
            }
            1 -> {
              sig = input.decodeSerializableElement(descriptor, 1, ByteArraySerializer,
                  sig)
              seenFields = seenFields or 0x00000002
            }
            CompositeDecoder.DECODE_DONE -> notDone = false
            else -> throw UnknownFieldException(index)
          }
        }
      }
      input.endStructure(descriptor)
      // The required-field mask is 0, so no field is mandatory and this check never throws.
      if (seenFields and 0x00000000 != 0) throwMissingFieldException(seenFields,
          0x00000000, descriptor)
      // Missing fields get defaults. For example, input containing only sig leaves seenFields at
      // 0x2, so pubKey becomes PublicKey() while sig keeps its decoded bytes.
      if (seenFields and 0x00000001 == 0) pubKey = PublicKey()
      if (seenFields and 0x00000002 == 0) sig = ByteArray(0)
      // Both locals are non-null here, because each one was either decoded or defaulted above.
      return AuthSigMessage(pubKey!!, sig!!)
    }
  }

  // Delegates to the protobuf converter for protobuf encoders/decoders, otherwise to ReflectSerializer
  @OptIn(InternalSerializationApi::class)
  public object KotlinxSerializer : KSerializer<AuthSigMessage> by ReflectSerializer {
    override fun serialize(encoder: Encoder, `value`: AuthSigMessage): Unit {
      // Protobuf converter encoders need the converter's binary mapping rather than
      // element-by-element output.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(AuthSigMessageConverter, value)
      } else {
        ReflectSerializer.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): AuthSigMessage = if (decoder is
        ProtobufConverterDecoder) {
      decoder.deserialize(AuthSigMessageConverter)
    } else {
      ReflectSerializer.deserialize(decoder)
    }
  }

  public companion object {
    /**
     * The same string serves as the protobuf type URL and the kotlinx serial name.
     */
    public const val TYPE_URL: String = "/pelveza.privval.AuthSigMessage"
  }
}
