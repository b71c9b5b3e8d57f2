/*
 * Defines a six-field signature record with protobuf indices 1 to 6, plus two kotlinx serializers
 * for it. KotlinxSerializer is the entry point. It sends protobuf-aware encoders and decoders to
 * ExtendedCommitSigConverter and every other format to ReflectSerializer, which reads and writes
 * fields by descriptor index 0 to 5. The serial name, the descriptor name and the protobuf message
 * name all come from TYPE_URL. Every property has a default, so decoding accepts any subset of
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.types

import google.protobuf.Timestamp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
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

/**
 * Each property's protobuf index is one more than its element index in ReflectSerializer:
 * blockIdFlag is 1 here and element 0 there.
 */
@Serializable(with = ExtendedCommitSig.KotlinxSerializer::class)
@SerialName(ExtendedCommitSig.TYPE_URL)
@ProtobufMessage(ExtendedCommitSig.TYPE_URL)
public data class ExtendedCommitSig(
  @ProtobufIndex(1)
  public val blockIdFlag: BlockIDFlag = BlockIDFlag.values()[0],
  @ProtobufIndex(2)
  public val validatorAddress: ByteArray = ByteArray(0),
  @ProtobufIndex(3)
  public val timestamp: Timestamp = Timestamp(),
  @ProtobufIndex(4)
  public val signature: ByteArray = ByteArray(0),
  @ProtobufIndex(5)
  public val extension: ByteArray = ByteArray(0),
  @ProtobufIndex(6)
  public val extensionSignature: ByteArray = ByteArray(0),
) : kr.jadekim.protobuf.type.ProtobufMessage {
  /**
   * Format-neutral serializer that KotlinxSerializer falls back to whenever the coder is not a
   * protobuf converter.
   */
  @Serializer(forClass = ExtendedCommitSig::class)
  private object ReflectSerializer : KSerializer<ExtendedCommitSig> {
    /**
     * The six elements follow constructor order and are all marked optional. Both methods below
     * refer to them by position, so reordering one place means reordering the descriptor,
     * serialize and deserialize together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "$TYPE_URL", null, 6).apply {
          addElement("blockIdFlag", true)
          addElement("validatorAddress", true)
          addElement("timestamp", true)
          addElement("signature", true)
          addElement("extension", true)
          addElement("extensionSignature", true)
        }

    override fun serialize(encoder: Encoder, value: ExtendedCommitSig) {
      val descriptor = descriptor
      val output = encoder.beginStructure(descriptor)
      // shouldEncodeElementDefault lets a format that wants defaults write the field even when it
      // holds its default value. Otherwise the field is written only if the comparison with the
      // constructor default reports a difference.
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.blockIdFlag !=
          BlockIDFlag.values()[0])
          output.encodeSerializableElement(descriptor, 0, BlockIDFlag.serializer(), value.blockIdFlag)
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.validatorAddress !=
          ByteArray(0))
          output.encodeSerializableElement(descriptor, 1, ByteArraySerializer(), value.validatorAddress)
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.timestamp != Timestamp())
          output.encodeSerializableElement(descriptor, 2,
          Timestamp.KotlinxSerializer, value.timestamp)
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.signature != ByteArray(0))
          output.encodeSerializableElement(descriptor, 3, ByteArraySerializer(), value.signature)
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.extension != ByteArray(0))
          output.encodeSerializableElement(descriptor, 4, ByteArraySerializer(), value.extension)
      if (output.shouldEncodeElementDefault(descriptor, 5) || value.extensionSignature !=
          ByteArray(0))
          output.encodeSerializableElement(descriptor, 5, ByteArraySerializer(), value.extensionSignature)
      // Closes the structure that beginStructure opened, and only after the last element has been
      // written.
      output.endStructure(descriptor)
    }

    /**
     * seen is a bitmask with bit i set once element i is decoded; for example, reading only
     * signature and extension gives 8 | 16 = 24.
     */
    override fun deserialize(decoder: Decoder): ExtendedCommitSig {
      // Fields stay null until decoded. The seen bit, not nullness, decides later whether a
      // decoded value or the default is used.
      var seen: Int = 0
      var blockIdFlag: BlockIDFlag? = null
      var validatorAddress: ByteArray? = null
      var timestamp: Timestamp? = null
      var signature: ByteArray? = null
      var extension: ByteArray? = null
      var extensionSignature: ByteArray? = null
      val descriptor = descriptor
      val input = decoder.beginStructure(descriptor)
      // In sequential mode the format promises every element in descriptor order, so this branch
      // reads all six and leaves seen at 63.
      if (input.decodeSequentially()) {
        blockIdFlag = input.decodeSerializableElement(descriptor, 0,
            BlockIDFlag.serializer(), blockIdFlag)
        // Bit i marks element i: 1, 2, 4, 8, 16 and 32 for elements 0 to 5.
        seen = seen or 1
        validatorAddress = input.decodeSerializableElement(descriptor, 1, ByteArraySerializer(), validatorAddress)
        seen = seen or 2
        timestamp = input.decodeSerializableElement(descriptor, 2,
            Timestamp.KotlinxSerializer, timestamp)
        seen = seen or 4
        signature = input.decodeSerializableElement(descriptor, 3, ByteArraySerializer(), signature)
        seen = seen or 8
        extension = input.decodeSerializableElement(descriptor, 4, ByteArraySerializer(), extension)
        seen = seen or 16
        extensionSignature = input.decodeSerializableElement(descriptor, 5, ByteArraySerializer(), extensionSignature)
        seen = seen or 32
      } else {
        var reading = true
        while (reading) {
          // In non-sequential mode the format reports indices in any order until DECODE_DONE. An
          // index outside 0 to 5 throws UnknownFieldException.
          when (val index = input.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> reading = false
            0 -> {
              // The current value is passed as the previous value, so a repeated element is
              // decoded with the earlier result available to the serializer.
              blockIdFlag = input.decodeSerializableElement(descriptor, 0,
                  BlockIDFlag.serializer(), blockIdFlag)
              seen = seen or 1
            }
            1 -> {
              validatorAddress = input.decodeSerializableElement(descriptor, 1,
                  ByteArraySerializer(), validatorAddress)
              seen = seen or 2
            }
            2 -> {
              timestamp = input.decodeSerializableElement(descriptor, 2,
                  Timestamp.KotlinxSerializer, timestamp)
              seen = seen or 4
            }
            3 -> {
              signature = input.decodeSerializableElement(descriptor, 3,
                  ByteArraySerializer(), signature)
              seen = seen or 8
            }
            4 -> {
              extension = input.decodeSerializableElement(descriptor, 4, ByteArraySerializer(), extension)
              seen = seen or 16
            }
            5 -> {
              extensionSignature = input.decodeSerializableElement(descriptor, 5,
                  ByteArraySerializer(), extensionSignature)
              seen = seen or 32
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      input.endStructure(descriptor)
      // No bit is required by this mask, so the check never fires and absent fields fall through
      // to the defaults below.
      if (seen and 0b000000 != 0) throwMissingFieldException(seen, 0, descriptor)
      // With seen = 24, signature and extension take their decoded values. blockIdFlag becomes
      // BlockIDFlag.values()[0], and the other fields become an empty array or Timestamp().
      return ExtendedCommitSig(
          blockIdFlag = if (seen and 1 == 0) BlockIDFlag.values()[0] else blockIdFlag!!,
          validatorAddress = if (seen and 2 == 0) ByteArray(0) else validatorAddress!!,
          timestamp = if (seen and 4 == 0) Timestamp() else timestamp!!,
          signature = if (seen and 8 == 0) ByteArray(0) else signature!!,
          extension = if (seen and 16 == 0) ByteArray(0) else extension!!,
          extensionSignature = if (seen and 32 == 0) ByteArray(0) else extensionSignature!!,
      )
    }
  }

  // Uses the protobuf converter for protobuf-aware coders, the plain serializer otherwise.
  public object KotlinxSerializer : KSerializer<ExtendedCommitSig> {
    /**
     * All non-protobuf traffic goes through this one serializer.
     */
    private val delegator: KSerializer<ExtendedCommitSig> = ReflectSerializer

    /**
     * Reusing the delegate's descriptor gives protobuf and other formats the same structure name
     * and element list.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: ExtendedCommitSig) {
      // The type check picks the converter path per call, so one serializer object serves both
      // kinds of encoder.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(ExtendedCommitSigConverter, `value`)
      } else {
        delegator.serialize(encoder, `value`)
      }
    }

    /**
     * Mirrors serialize: a protobuf converter decoder gets ExtendedCommitSigConverter, and any
     * other decoder gets ReflectSerializer.
     */
    override fun deserialize(decoder: Decoder): ExtendedCommitSig =
        if (decoder is ProtobufConverterDecoder) {
          decoder.deserialize(ExtendedCommitSigConverter)
        } else {
          delegator.deserialize(decoder)
        }
  }

  public companion object {
    /**
     * Used as the serial name, the descriptor name and the protobuf message name.
     */
    public const val TYPE_URL: String = "/pelveza.types.ExtendedCommitSig"
  }
}
