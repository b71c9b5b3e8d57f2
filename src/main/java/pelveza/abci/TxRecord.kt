/*
 * Defines a record pairing an action enum with raw transaction bytes, and gives
 * kotlinx.serialization two ways to encode it. KotlinxSerializer checks the encoder or decoder
 * type: protobuf converter encoders and decoders are handed to TxRecordConverter, and every other
 * format goes to the private ReflectSerializer. ReflectSerializer works by descriptor index, where
 * element 0 is action and element 1 is tx, matching protobuf indices 1 and 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.abci

import kotlinx.serialization.InternalSerializationApi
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
 * The type URL here, the SerialName and the reflective descriptor's name all use TYPE_URL, so
 * they stay identical.
 */
@ProtobufMessage(typeUrl = TxRecord.TYPE_URL)
@Serializable(with = TxRecord.KotlinxSerializer::class)
@SerialName(TxRecord.TYPE_URL)
data class TxRecord(
  @ProtobufIndex(index = 1)
  val action: TxAction = TxAction.values()[0],
  @ProtobufIndex(index = 2)
  val tx: ByteArray = ByteArray(0)
) : kr.jadekim.protobuf.type.ProtobufMessage {
  /**
   * Each constant carries its protobuf enum number, which the converter uses to map to and from
   * the generated enum.
   */
  @Serializable
  @SerialName("/pelveza.abci.TxRecord.TxAction")
  enum class TxAction(
    val number: Int
  ) {
    @ProtobufIndex(index = 0)
    UNMODIFIED(0);

    companion object {
      /**
       * Returns the first constant with a matching number; an unknown number makes first throw
       * NoSuchElementException, so forNumber(5) fails while only UNMODIFIED(0) exists.
       */
      fun forNumber(number: Int) = values().first { it.number == number }
    }
  }

  // Protobuf encoders go through the converter; other formats use the reflective serializer.
  object KotlinxSerializer : KSerializer<TxRecord> {
    private val delegator: KSerializer<TxRecord> = ReflectSerializer

    /**
     * Taken from the reflective serializer, so both paths report the same type URL and element
     * names.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: TxRecord) {
      // The converter check runs first; without it, a protobuf encoder would get the
      // element-by-element reflective encoding instead.
      if (encoder is ProtobufConverterEncoder) {
        encoder.serialize(TxRecordConverter, value)
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): TxRecord {
      if (decoder is ProtobufConverterDecoder) {
        return decoder.deserialize(TxRecordConverter)
      }

      return delegator.deserialize(decoder)
    }
  }

  @OptIn(InternalSerializationApi::class)
  @Serializer(forClass = TxRecord::class)
  private object ReflectSerializer : KSerializer<TxRecord> {
    /**
     * Both elements are optional, so a decoder may omit either one and deserialize fills in its
     * default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 2).apply {
      addElement("action", true)
      addElement("tx", true)
    }

    override fun serialize(encoder: Encoder, value: TxRecord) {
      encoder.beginStructure(descriptor).run {
        // The action is written only when the format asks for defaults or the value differs from
        // the first constant.
        if (shouldEncodeElementDefault(descriptor, 0) || value.action != TxAction.values()[0]) {
          encodeSerializableElement(descriptor, 0,
              TxAction.serializer(), value.action)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.tx != ByteArray(0)) {
          encodeSerializableElement(descriptor, 1,
              ByteArraySerializer(), value.tx)
        }
        endStructure(descriptor)
      }
    }

    override fun deserialize(decoder: Decoder): TxRecord {
      // reading keeps the loop going until DECODE_DONE; flags marks the elements seen, with bit 1
      // for action and bit 2 for tx.
      var reading = 1;
      var flags = 0
      var action: TxAction? = null
      var tx: ByteArray? = null
      decoder.beginStructure(descriptor).run {
        // Sequential formats deliver both elements in descriptor order, so they are read without
        // asking for indexes.
        if (decodeSequentially()) {
          action = decodeSerializableElement(descriptor, 0,
              TxAction.serializer(), action)
          flags = flags or 1
          tx = decodeSerializableElement(descriptor, 1,
              ByteArraySerializer(), tx)
          flags = flags or 2
        }
        else {
          while (reading >0) {
            // Indexed formats may send elements in any order or repeat them; a repeat overwrites
            // the earlier value, and an index other than 0 or 1 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> reading = 0
              0 -> {
                action = decodeSerializableElement(descriptor, 0,
                    TxAction.serializer(), action)
                flags = flags or 1
              }
              1 -> {
                tx = decodeSerializableElement(descriptor, 1,
                    ByteArraySerializer(), tx)
                flags = flags or 2
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
        endStructure(descriptor)
        if (flags and 0 != 0)
            throwMissingFieldException(flags, 0, descriptor)
        // Missing elements get the constructor defaults; for example, input holding only tx leaves
        // flags at 2, so action becomes the first constant.
        if (flags and 1 == 0) action = TxAction.values()[0]
        if (flags and 2 == 0) tx = ByteArray(0)
      }
      return TxRecord(action!!, tx!!)
    }
  }

  companion object {
    /**
     * Protobuf type URL used by the annotations and the reflective descriptor.
     */
    const val TYPE_URL = "/pelveza.abci.TxRecord"
  }
}
