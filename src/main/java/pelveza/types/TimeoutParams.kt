/*
 * Holds five Duration settings and one flag as a serializable protobuf message, and chooses how it
 * is encoded. Every kotlinx encoder or decoder goes through KotlinxSerializer. It hands protobuf
 * converter encoders and decoders to TimeoutParamsConverter and sends every other format to the
 * private ReflectSerializer. ReflectSerializer owns the one descriptor both serializers report. It
 * writes only non-default fields unless the format asks for defaults, and on reading it fills any
 * absent field with its default. The file-level suppressions give access to the library's internal
 * descriptor and missing-field helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.types

import google.protobuf.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * The type URL is written three times, in ProtobufMessage, SerialName and TYPE_URL, and the three
 * must stay equal. Every field has a default, so TimeoutParams() is the all-default message.
 */
@Serializable(TimeoutParams.KotlinxSerializer::class)
@ProtobufMessage(typeUrl = "/pelveza.types.TimeoutParams")
@SerialName("/pelveza.types.TimeoutParams")
public data class TimeoutParams(
    @ProtobufIndex(1)
    public val propose: Duration = Duration(),
    @ProtobufIndex(2)
    public val proposeDelta: Duration = Duration(),
    @ProtobufIndex(3)
    public val vote: Duration = Duration(),
    @ProtobufIndex(4)
    public val voteDelta: Duration = Duration(),
    @ProtobufIndex(5)
    public val commit: Duration = Duration(),
    @ProtobufIndex(6)
    public val bypassCommitTimeout: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public object KotlinxSerializer : KSerializer<TimeoutParams> {
        private val delegator: KSerializer<TimeoutParams> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: TimeoutParams) {
            // Protobuf converter encoders take the converter path, which builds the protobuf-java
            // message through TimeoutParamsConverter instead of writing elements one at a time.
            if (encoder is ProtobufConverterEncoder) {
                return encoder.serialize(TimeoutParamsConverter, value)
            }
            // Any other encoder gets the element-by-element form.
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TimeoutParams {
            // This mirrors serialize: a protobuf converter decoder parses straight through the
            // converter, and any other decoder falls back to ReflectSerializer.
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(TimeoutParamsConverter)
            }
            return delegator.deserialize(decoder)
        }
    }

    private object ReflectSerializer : KSerializer<TimeoutParams> {
        /**
         * The order of addElement calls fixes the indices 0 to 5 used in serialize and
         * deserialize. The true flag marks every element optional, so input may leave any of them
         * out.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 6).apply {
            addElement("propose", true)
            addElement("proposeDelta", true)
            addElement("vote", true)
            addElement("voteDelta", true)
            addElement("commit", true)
            addElement("bypassCommitTimeout", true)
        }

        override fun serialize(encoder: Encoder, `value`: TimeoutParams) {
            val desc: SerialDescriptor = descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            // Each element is written only when the format asks for defaults or the value differs
            // from its default. For example, a propose equal to Duration() is skipped unless
            // shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(desc, 0) || value.propose != Duration()) {
                output.encodeSerializableElement(desc, 0, Duration.KotlinxSerializer, value.propose)
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.proposeDelta != Duration()) {
                output.encodeSerializableElement(desc, 1, Duration.KotlinxSerializer, value.proposeDelta)
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.vote != Duration()) {
                output.encodeSerializableElement(desc, 2, Duration.KotlinxSerializer, value.vote)
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.voteDelta != Duration()) {
                output.encodeSerializableElement(desc, 3, Duration.KotlinxSerializer, value.voteDelta)
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.commit != Duration()) {
                output.encodeSerializableElement(desc, 4, Duration.KotlinxSerializer, value.commit)
            }
            // The Boolean's default is false, so a true value is always written.
            if (output.shouldEncodeElementDefault(desc, 5) || value.bypassCommitTimeout) {
                output.encodeBooleanElement(desc, 5, value.bypassCommitTimeout)
            }
            output.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): TimeoutParams {
            // seen is a bit mask of decoded elements, with bit i standing for element i. Reading
            // only vote and commit gives 4 or 16 = 20, and the bits decide which fields get
            // defaults below.
            var seen: UInt = 0u
            val desc: SerialDescriptor = descriptor
            val input: CompositeDecoder = decoder.beginStructure(descriptor)
            // These stay nullable until they are decoded or defaulted, because the constructor at
            // the end needs non-null Durations.
            var propose: Duration? = null
            var proposeDelta: Duration? = null
            var vote: Duration? = null
            var voteDelta: Duration? = null
            var commit: Duration? = null
            var bypassCommitTimeout: Boolean = false
            // When the format promises every element in descriptor order, all six are read without
            // index lookups. seen then ends at 63, so none of the defaults below apply.
            if (input.decodeSequentially()) {
                propose = input.decodeSerializableElement(desc, 0, Duration.KotlinxSerializer, propose)
                seen = seen or 1u
                proposeDelta = input.decodeSerializableElement(desc, 1, Duration.KotlinxSerializer, proposeDelta)
                seen = seen or 2u
                vote = input.decodeSerializableElement(desc, 2, Duration.KotlinxSerializer, vote)
                seen = seen or 4u
                voteDelta = input.decodeSerializableElement(desc, 3, Duration.KotlinxSerializer, voteDelta)
                seen = seen or 8u
                commit = input.decodeSerializableElement(desc, 4, Duration.KotlinxSerializer, commit)
                seen = seen or 16u
                bypassCommitTimeout = input.decodeBooleanElement(desc, 5)
                seen = seen or 32u
            } else {
                // Otherwise elements arrive in any order until DECODE_DONE. A repeated index is
                // decoded again, with the earlier value passed in as the old value.
                var incoming: Boolean = true
                while (incoming) {
                    // Any index outside 0 to 5 throws UnknownFieldException.
                    when (val index: Int = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> {
                            incoming = false
                        }
                        0 -> {
                            propose = input.decodeSerializableElement(desc, 0, Duration.KotlinxSerializer, propose)
                            seen = seen or 1u
                        }
                        1 -> {
                            proposeDelta = input.decodeSerializableElement(desc, 1, Duration.KotlinxSerializer, proposeDelta)
                            seen = seen or 2u
                        }
                        2 -> {
                            vote = input.decodeSerializableElement(desc, 2, Duration.KotlinxSerializer, vote)
                            seen = seen or 4u
                        }
                        3 -> {
                            voteDelta = input.decodeSerializableElement(desc, 3, Duration.KotlinxSerializer, voteDelta)
                            seen = seen or 8u
                        }
                        4 -> {
                            commit = input.decodeSerializableElement(desc, 4, Duration.KotlinxSerializer, commit)
                            seen = seen or 16u
                        }
                        5 -> {
                            bypassCommitTimeout = input.decodeBooleanElement(desc, 5)
                            seen = seen or 32u
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(desc)
            if (seen and 0u != 0u) {
                throwMissingFieldException(seen.toInt(), 0, desc)
            }
            // Each absent element falls back to the same default the constructor uses, so a
            // missing propose becomes Duration() rather than staying null.
            if (seen and 1u == 0u) {
                propose = Duration()
            }
            if (seen and 2u == 0u) {
                proposeDelta = Duration()
            }
            if (seen and 4u == 0u) {
                vote = Duration()
            }
            if (seen and 8u == 0u) {
                voteDelta = Duration()
            }
            if (seen and 16u == 0u) {
                commit = Duration()
            }
            if (seen and 32u == 0u) {
                bypassCommitTimeout = false
            }
            // By this point every Duration variable has either been decoded or set above, which
            // the !! assertions rely on.
            return TimeoutParams(
                propose = propose!!,
                proposeDelta = proposeDelta!!,
                vote = vote!!,
                voteDelta = voteDelta!!,
                commit = commit!!,
                bypassCommitTimeout = bypassCommitTimeout,
            )
        }
    }

    public companion object {
        /**
         * TYPE_URL is also the descriptor's serial name, which keeps the kotlinx descriptor and
         * the protobuf type URL in step.
         */
        public const val TYPE_URL: String = "/pelveza.types.TimeoutParams"
    }
}
