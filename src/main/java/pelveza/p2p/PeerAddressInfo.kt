/*
 * Defines the protobuf peer address record and how kotlinx serialization handles it.
 * KotlinxSerializer is the entry point. With a protobuf converter encoder or decoder, it hands the
 * value to PeerAddressInfoConverter. With any other format, it falls back to ReflectSerializer.
 * ReflectSerializer writes the four fields by descriptor index 0 to 3, skipping those equal to
 * their defaults unless the format asks for defaults. It reads them back in any order and fills
 * absent ones with defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.p2p

import google.protobuf.Timestamp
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
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * Peer address info.
 */
@Serializable(with = PeerAddressInfo.KotlinxSerializer::class)
@SerialName(PeerAddressInfo.TYPE_URL)
@ProtobufMessage(typeUrl = PeerAddressInfo.TYPE_URL)
public data class PeerAddressInfo(
  /**
   * Address being dialed (ID and IP:port).
   */
  @ProtobufIndex(index = 1)
  public val address: String = "",
  /**
   * Timestamp of last dial success.
   */
  @ProtobufIndex(index = 2)
  public val lastDialSuccess: Timestamp = Timestamp(),
  /**
   * Timestamp of last dial failure.
   */
  @ProtobufIndex(index = 3)
  public val lastDialFailure: Timestamp = Timestamp(),
  /**
   * Number of dial failures.
   */
  @ProtobufIndex(index = 4)
  public val dialFailures: UInt = 0u
) : kr.jadekim.protobuf.type.ProtobufMessage {
  public object KotlinxSerializer : KSerializer<PeerAddressInfo> {
    /**
     * ReflectSerializer handles every format other than the protobuf converter ones, and it also
     * supplies the descriptor shared here.
     */
    private val delegator: KSerializer<PeerAddressInfo> = ReflectSerializer

    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: PeerAddressInfo) {
      // Protobuf converter encoders take the converter object as a whole instead of the
      // element-by-element path below.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(PeerAddressInfoConverter, value)
        return
      }

      delegator.serialize(encoder, value)
    }

    public override fun deserialize(decoder: Decoder): PeerAddressInfo {
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(PeerAddressInfoConverter)
      }

      return delegator.deserialize(decoder)
    }
  }

  @Serializer(forClass = PeerAddressInfo::class)
  private object ReflectSerializer : KSerializer<PeerAddressInfo> {
    /**
     * The serial name is TYPE_URL, and the true flag marks each of the four elements optional, so
     * a missing one is not an error. Element indices 0 to 3 line up with protobuf indices 1 to 4.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(TYPE_URL, null, 4).also {
      it.addElement("address", true)
      it.addElement("lastDialSuccess", true)
      it.addElement("lastDialFailure", true)
      it.addElement("dialFailures", true)
    }

    public override fun serialize(encoder: Encoder, `value`: PeerAddressInfo) {
      val descriptor = descriptor
      val output = encoder.beginStructure(descriptor)
      // A field is written only when the format asks for defaults or the value differs from its
      // default. For example, PeerAddressInfo(address = "a") with defaults off writes only element
      // 0.
      if (output.shouldEncodeElementDefault(descriptor, 0) ||
          value.address != "") {
        output.encodeStringElement(descriptor, 0, value.address)
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) ||
          value.lastDialSuccess != Timestamp()) {
        output.encodeSerializableElement(descriptor, 1, Timestamp.KotlinxSerializer, value.lastDialSuccess)
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) ||
          value.lastDialFailure != Timestamp()) {
        output.encodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer, value.lastDialFailure)
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) ||
          value.dialFailures != 0u) {
        // The encoder has no dedicated element method for UInt, so the value goes through
        // UIntSerializer.
        output.encodeSerializableElement(descriptor, 3, UIntSerializer, value.dialFailures)
      }
      output.endStructure(descriptor)
    }

    /**
     * The seenFields bit set records which elements were decoded, so absent ones can be defaulted
     * after the structure ends.
     */
    public override fun deserialize(decoder: Decoder): PeerAddressInfo {
      var seenFields = 0
      var address: String? = null
      var lastDialSuccess: Timestamp? = null
      var lastDialFailure: Timestamp? = null
      var dialFailures: UInt? = null
      val descriptor = descriptor
      val input = decoder.beginStructure(descriptor)
      // Sequential formats supply all four elements in descriptor order, so they are read without
      // any index lookup.
      if (input.decodeSequentially()) {
        address = input.decodeStringElement(descriptor, 0)
        seenFields = seenFields or 0b0001
        lastDialSuccess = input.decodeSerializableElement(descriptor, 1, Timestamp.KotlinxSerializer, lastDialSuccess)
        seenFields = seenFields or 0b0010
        lastDialFailure = input.decodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer, lastDialFailure)
        seenFields = seenFields or 0b0100
        dialFailures = input.decodeSerializableElement(descriptor, 3, UIntSerializer, dialFailures)
        seenFields = seenFields or 0b1000
      } else {
        while (true) {
          // Non-sequential formats report element indices in any order until DECODE_DONE, and an
          // index outside 0 to 3 throws UnknownFieldException.
          val index = input.decodeElementIndex(descriptor)
          when (index) {
            0 -> {
              address = input.decodeStringElement(descriptor, 0)
              seenFields = seenFields or 0b0001
            }
            1 -> {
              // The value held so far is passed as the previous value, and it is null until this
              // field has been seen.
              lastDialSuccess = input.decodeSerializableElement(descriptor, 1, Timestamp.KotlinxSerializer, lastDialSuccess)
              seenFields = seenFields or 0b0010
            }
            2 -> {
              lastDialFailure = input.decodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer, lastDialFailure)
              seenFields = seenFields or 0b0100
            }
            3 -> {
              dialFailures = input.decodeSerializableElement(descriptor, 3, UIntSerializer, dialFailures)
              seenFields = seenFields or 0b1000
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }
      input.endStructure(descriptor)
      if (seenFields and 0b0000 != 0) { throwMissingFieldException(seenFields, 0b0000, descriptor) }
      // Each bit in seenFields marks one decoded field; bit 0b0001 is address, 0b1000 is
      // dialFailures. A clear bit yields that field's default.
      return PeerAddressInfo(
        address= if (seenFields and 0b0001 == 0) "" else address!!,
        lastDialSuccess= if (seenFields and 0b0010 == 0) Timestamp() else lastDialSuccess!!,
        lastDialFailure= if (seenFields and 0b0100 == 0) Timestamp() else lastDialFailure!!,
        dialFailures= if (seenFields and 0b1000 == 0) 0u else dialFailures!!
      )
    }
  }

  public companion object {
    /**
     * Used as the serial name, the protobuf type URL and the descriptor name.
     */
    public const val TYPE_URL: String = "/pelveza.p2p.PeerAddressInfo"
  }
}
