/*
 * Defines ExecTxResult, a value holding a transaction's result code, output bytes, log and info
 * text, gas figures, events, codespace and EVM details, each tagged with a protobuf field index.
 * The public KotlinxSerializer picks the path: protobuf converter encoders and decoders go to
 * ExecTxResultConverter, and every other format goes to the private ReflectSerializer.
 * ReflectSerializer writes a field only when it differs from its default, unless the format asks
 * for defaults. On reading, it accepts fields in order or by index, records which ones it saw in a
 * bitmask, and fills the rest with defaults, so no field is required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * TYPE_URL is used as both the protobuf type URL and the serial name, so both names change
 * together.
 */
@ProtobufMessage(typeUrl = ExecTxResult.TYPE_URL)
@Serializable(with = ExecTxResult.KotlinxSerializer::class)
@SerialName(ExecTxResult.TYPE_URL)
public data class ExecTxResult(
    @ProtobufIndex(1)
    public val code: UInt = 0u,
    @ProtobufIndex(2)
    public val `data`: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    public val log: String = "",
    @ProtobufIndex(4)
    public val info: String = "",
    @ProtobufIndex(5)
    public val gasWanted: Long = 0L,
    @ProtobufIndex(6)
    public val gasUsed: Long = 0L,
    @ProtobufIndex(7)
    public val events: List<Event> = emptyList(),
    @ProtobufIndex(8)
    public val codespace: String = "",
    @ProtobufIndex(9)
    public val evmTxInfo: EvmTxInfo = EvmTxInfo(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    /**
     * Reached only through KotlinxSerializer's delegator, for formats that are not protobuf
     * converters.
     */
    @Serializer(forClass = ExecTxResult::class)
    private object ReflectSerializer : KSerializer<ExecTxResult> {
        /**
         * Nine elements, each marked optional, so an absent field falls back to its default
         * instead of raising an error; element positions 0–8 are the protobuf index minus one and
         * must match the indices used in serialize and deserialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 9).apply {
            addElement("code", true)
            addElement("data", true)
            addElement("log", true)
            addElement("info", true)
            addElement("gasWanted", true)
            addElement("gasUsed", true)
            addElement("events", true)
            addElement("codespace", true)
            addElement("evmTxInfo", true)
        }

        /**
         * Each field is emitted when the format asks for defaults or when the value differs from
         * the constructor default; for example, code 0u is skipped unless defaults are requested.
         */
        override fun serialize(encoder: Encoder, `value`: ExecTxResult) {
            val desc = this.descriptor
            val composite = encoder.beginStructure(desc)
            if (composite.shouldEncodeElementDefault(desc, 0) || value.code != 0u) {
                composite.encodeSerializableElement(desc, 0, UIntSerializer, value.code)
            }
            // Arrays compare by identity with !=, so contentEquals is needed to treat any empty
            // array as the default.
            if (composite.shouldEncodeElementDefault(desc, 1) || !value.`data`.contentEquals(byteArrayOf())) {
                composite.encodeSerializableElement(desc, 1, ByteArraySerializer, value.`data`)
            }
            if (composite.shouldEncodeElementDefault(desc, 2) || value.log != "") {
                composite.encodeStringElement(desc, 2, value.log)
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || value.info != "") {
                composite.encodeStringElement(desc, 3, value.info)
            }
            if (composite.shouldEncodeElementDefault(desc, 4) || value.gasWanted != 0L) {
                composite.encodeLongElement(desc, 4, value.gasWanted)
            }
            if (composite.shouldEncodeElementDefault(desc, 5) || value.gasUsed != 0L) {
                composite.encodeLongElement(desc, 5, value.gasUsed)
            }
            // List equality is structural, so any list with one or more elements is written and
            // every empty list is skipped.
            if (composite.shouldEncodeElementDefault(desc, 6) || value.events != emptyList<Event>()) {
                composite.encodeSerializableElement(desc, 6, ArrayListSerializer(Event.KotlinxSerializer), value.events)
            }
            if (composite.shouldEncodeElementDefault(desc, 7) || value.codespace != "") {
                composite.encodeStringElement(desc, 7, value.codespace)
            }
            // The default test builds a new EvmTxInfo() and compares it using EvmTxInfo's equals.
            if (composite.shouldEncodeElementDefault(desc, 8) || value.evmTxInfo != EvmTxInfo()) {
                composite.encodeSerializableElement(desc, 8, EvmTxInfo.KotlinxSerializer, value.evmTxInfo)
            }
            composite.endStructure(desc)
        }

        /**
         * Decodes in one of two modes, then builds the object from whatever was read, using
         * defaults for fields that were never seen.
         */
        override fun deserialize(decoder: Decoder): ExecTxResult {
            val desc = this.descriptor
            var index = 0
            // Bit i marks element i as read: 0x01 for code up to 0x100 for evmTxInfo, nine bits in
            // all.
            var flags = 0
            // Nullable holders start as null; a holder is only dereferenced when its flag bit is
            // set.
            var code: UInt? = null
            var `data`: ByteArray? = null
            var log: String? = null
            var info: String? = null
            var gasWanted: Long? = null
            var gasUsed: Long? = null
            var events: List<Event>? = null
            var codespace: String? = null
            var evmTxInfo: EvmTxInfo? = null
            val composite = decoder.beginStructure(desc)
            // In sequential mode the decoder delivers every element in descriptor order, so each
            // one is read without checking an index and all nine bits end up set.
            if (composite.decodeSequentially()) {
                // The current holder is passed as the previous value, which is null in this
                // branch.
                code = composite.decodeSerializableElement(desc, 0, UIntSerializer, code)
                flags = flags or 0x01
                `data` = composite.decodeSerializableElement(desc, 1, ByteArraySerializer, `data`)
                flags = flags or 0x02
                log = composite.decodeStringElement(desc, 2)
                flags = flags or 0x04
                info = composite.decodeStringElement(desc, 3)
                flags = flags or 0x08
                gasWanted = composite.decodeLongElement(desc, 4)
                flags = flags or 0x10
                gasUsed = composite.decodeLongElement(desc, 5)
                flags = flags or 0x20
                events = composite.decodeSerializableElement(desc, 6, ArrayListSerializer(Event.KotlinxSerializer), events)
                flags = flags or 0x40
                codespace = composite.decodeStringElement(desc, 7)
                flags = flags or 0x80
                evmTxInfo = composite.decodeSerializableElement(desc, 8, EvmTxInfo.KotlinxSerializer, evmTxInfo)
                flags = flags or 0x100
            } else {
                // Reads until DECODE_DONE; a repeated index overwrites the earlier string or long,
                // while serializable elements receive the earlier value as their previous value.
                while (index != CompositeDecoder.DECODE_DONE) {
                    index = composite.decodeElementIndex(desc)
                    // Any index outside 0–8 raises UnknownFieldException, so unexpected fields
                    // stop decoding instead of being skipped.
                    when (index) {
                        // Setting index to DECODE_DONE ends the loop, because the while condition
                        // checks index.
                        CompositeDecoder.DECODE_DONE -> continue
                        0 -> {
                            code = composite.decodeSerializableElement(desc, 0, UIntSerializer, code)
                            flags = flags or 0x01
                        }

                        1 -> {
                            `data` = composite.decodeSerializableElement(desc, 1, ByteArraySerializer, `data`)
                            flags = flags or 0x02
                        }

                        2 -> {
                            log = composite.decodeStringElement(desc, 2)
                            flags = flags or 0x04
                        }

                        3 -> {
                            info = composite.decodeStringElement(desc, 3)
                            flags = flags or 0x08
                        }

                        4 -> {
                            gasWanted = composite.decodeLongElement(desc, 4)
                            flags = flags or 0x10
                        }

                        5 -> {
                            gasUsed = composite.decodeLongElement(desc, 5)
                            flags = flags or 0x20
                        }

                        6 -> {
                            events = composite.decodeSerializableElement(desc, 6, ArrayListSerializer(Event.KotlinxSerializer), events)
                            flags = flags or 0x40
                        }

                        7 -> {
                            codespace = composite.decodeStringElement(desc, 7)
                            flags = flags or 0x80
                        }

                        8 -> {
                            evmTxInfo = composite.decodeSerializableElement(desc, 8, EvmTxInfo.KotlinxSerializer, evmTxInfo)
                            flags = flags or 0x100
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // endStructure runs before the object is built, so the decoder finishes consuming the
            // structure even when fields were missing.
            composite.endStructure(desc)
            // The required-field mask is 0 because every element is optional, so no field is
            // reported as missing.
            if (flags and 0 != 0) {
                throwMissingFieldException(flags, 0, desc)
            }
            // An unset bit selects the default, and a set bit guarantees the holder was assigned;
            // for example, input containing only gasUsed=5 gives flags 0x20 and defaults
            // everywhere else.
            return ExecTxResult(
                code = if (flags and 0x01 == 0) 0u else code!!,
                `data` = if (flags and 0x02 == 0) byteArrayOf() else `data`!!,
                log = if (flags and 0x04 == 0) "" else log!!,
                info = if (flags and 0x08 == 0) "" else info!!,
                gasWanted = if (flags and 0x10 == 0) 0L else gasWanted!!,
                gasUsed = if (flags and 0x20 == 0) 0L else gasUsed!!,
                events = if (flags and 0x40 == 0) emptyList() else events!!,
                codespace = if (flags and 0x80 == 0) "" else codespace!!,
                evmTxInfo = if (flags and 0x100 == 0) EvmTxInfo() else evmTxInfo!!,
            )
        }
    }

    // Uses the protobuf converter for protobuf encoders/decoders, the plain serializer otherwise.
    public object KotlinxSerializer : KSerializer<ExecTxResult> {
        /**
         * All non-protobuf traffic is routed to ReflectSerializer.
         */
        private val delegator: KSerializer<ExecTxResult> = ReflectSerializer

        override fun serialize(encoder: Encoder, value: ExecTxResult) {
            // Protobuf converter encoders bypass the element-by-element path and pass the whole
            // value to ExecTxResultConverter.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ExecTxResultConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ExecTxResult {
            // Mirrors serialize: protobuf converter decoders read through ExecTxResultConverter,
            // and all other decoders use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ExecTxResultConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }

        /**
         * Both paths report the same nine-element descriptor taken from ReflectSerializer.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
    }

    public companion object {
        /**
         * Leading-slash type URL, shared by the protobuf annotation, SerialName and the
         * descriptor's serial name.
         */
        public const val TYPE_URL: String = "/pelveza.abci.ExecTxResult"
    }
}
