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
            // Protobuf converter encoders take the protobuf-java conversion path instead; every
            // other format uses the descriptor-based serializer below.
            if (encoder is ProtobufConverterEncoder) {
                return encoder.serialize(TimeoutParamsConverter, value)
            }
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TimeoutParams {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(TimeoutParamsConverter)
            }
            return delegator.deserialize(decoder)
        }
    }

    private object ReflectSerializer : KSerializer<TimeoutParams> {
        /**
         * The serial name matches the type URL. The six elements are all flagged optional, in
         * ProtobufIndex order 1 to 6, mapped to indices 0 to 5.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("/pelveza.types.TimeoutParams", null, 6).apply {
            addElement("propose", true)
            addElement("proposeDelta", true)
            addElement("vote", true)
            addElement("voteDelta", true)
            addElement("commit", true)
            addElement("bypassCommitTimeout", true)
        }

        override fun serialize(encoder: Encoder, `value`: TimeoutParams) {
            val `$desc`: SerialDescriptor = descriptor
            val `$output`: CompositeEncoder = encoder.beginStructure(descriptor)
            // An element equal to its default is written only when the encoder asks for defaults,
            // so a zero Duration is normally left out. Decoding restores it from the defaults
            // below.
            if (`$output`.shouldEncodeElementDefault(`$desc`, 0) || value.propose != Duration()) {
                `$output`.encodeSerializableElement(`$desc`, 0, Duration.KotlinxSerializer, value.propose)
            }
            if (`$output`.shouldEncodeElementDefault(`$desc`, 1) || value.proposeDelta != Duration()) {
                `$output`.encodeSerializableElement(`$desc`, 1, Duration.KotlinxSerializer, value.proposeDelta)
            }
            if (`$output`.shouldEncodeElementDefault(`$desc`, 2) || value.vote != Duration()) {
                `$output`.encodeSerializableElement(`$desc`, 2, Duration.KotlinxSerializer, value.vote)
            }
            if (`$output`.shouldEncodeElementDefault(`$desc`, 3) || value.voteDelta != Duration()) {
                `$output`.encodeSerializableElement(`$desc`, 3, Duration.KotlinxSerializer, value.voteDelta)
            }
            if (`$output`.shouldEncodeElementDefault(`$desc`, 4) || value.commit != Duration()) {
                `$output`.encodeSerializableElement(`$desc`, 4, Duration.KotlinxSerializer, value.commit)
            }
            // false is the default, so only true is written unless defaults are requested.
            if (`$output`.shouldEncodeElementDefault(`$desc`, 5) || value.bypassCommitTimeout) {
                `$output`.encodeBooleanElement(`$desc`, 5, value.bypassCommitTimeout)
            }
            `$output`.endStructure(`$desc`)
        }

        override fun deserialize(decoder: Decoder): TimeoutParams {
            // Bit n records that element n was read: 1u propose, 2u proposeDelta, 4u vote, 8u
            // voteDelta, 16u commit, 32u bypassCommitTimeout.
            var `$bit_mask`: UInt = 0u
            val `$desc`: SerialDescriptor = descriptor
            val `$input`: CompositeDecoder = decoder.beginStructure(descriptor)
            // Null means not yet decoded; defaults are filled in after the decoding step.
            var propose_field: Duration? = null
            var proposeDelta_field: Duration? = null
            var vote_field: Duration? = null
            var voteDelta_field: Duration? = null
            var commit_field: Duration? = null
            var bypassCommitTimeout_field: Boolean = false
            // Sequential mode is only for formats that promise every element in descriptor order,
            // so all six are read and all six bits set without an index loop.
            if (`$input`.decodeSequentially()) {
                propose_field = `$input`.decodeSerializableElement(`$desc`, 0, Duration.KotlinxSerializer, propose_field)
                `$bit_mask` = `$bit_mask` or 1u
                proposeDelta_field = `$input`.decodeSerializableElement(`$desc`, 1, Duration.KotlinxSerializer, proposeDelta_field)
                `$bit_mask` = `$bit_mask` or 2u
                vote_field = `$input`.decodeSerializableElement(`$desc`, 2, Duration.KotlinxSerializer, vote_field)
                `$bit_mask` = `$bit_mask` or 4u
                voteDelta_field = `$input`.decodeSerializableElement(`$desc`, 3, Duration.KotlinxSerializer, voteDelta_field)
                `$bit_mask` = `$bit_mask` or 8u
                commit_field = `$input`.decodeSerializableElement(`$desc`, 4, Duration.KotlinxSerializer, commit_field)
                `$bit_mask` = `$bit_mask` or 16u
                bypassCommitTimeout_field = `$input`.decodeBooleanElement(`$desc`, 5)
                `$bit_mask` = `$bit_mask` or 32u
            } else {
                var `$incoming`: Boolean = true
                while (`$incoming`) {
                    // Elements may arrive in any order and any may be missing. An index seen twice
                    // is decoded again and the later value replaces the earlier one, and any index
                    // outside 0 to 5 throws UnknownFieldException.
                    when (val `$field`: Int = `$input`.decodeElementIndex(`$desc`)) {
                        CompositeDecoder.DECODE_DONE -> {
                            `$incoming` = false
                        }
                        0 -> {
                            propose_field = `$input`.decodeSerializableElement(`$desc`, 0, Duration.KotlinxSerializer, propose_field)
                            `$bit_mask` = `$bit_mask` or 1u
                        }
                        1 -> {
                            proposeDelta_field = `$input`.decodeSerializableElement(`$desc`, 1, Duration.KotlinxSerializer, proposeDelta_field)
                            `$bit_mask` = `$bit_mask` or 2u
                        }
                        2 -> {
                            vote_field = `$input`.decodeSerializableElement(`$desc`, 2, Duration.KotlinxSerializer, vote_field)
                            `$bit_mask` = `$bit_mask` or 4u
                        }
                        3 -> {
                            voteDelta_field = `$input`.decodeSerializableElement(`$desc`, 3, Duration.KotlinxSerializer, voteDelta_field)
                            `$bit_mask` = `$bit_mask` or 8u
                        }
                        4 -> {
                            commit_field = `$input`.decodeSerializableElement(`$desc`, 4, Duration.KotlinxSerializer, commit_field)
                            `$bit_mask` = `$bit_mask` or 16u
                        }
                        5 -> {
                            bypassCommitTimeout_field = `$input`.decodeBooleanElement(`$desc`, 5)
                            `$bit_mask` = `$bit_mask` or 32u
                        }
                        else -> throw UnknownFieldException(`$field`)
                    }
                }
            }
            `$input`.endStructure(`$desc`)
            // The required-field mask is 0, so this test is never true and never throws. Every
            // element is optional and falls back to a default below.
            if (`$bit_mask` and 0u != 0u) {
                throwMissingFieldException(`$bit_mask`.toInt(), 0, `$desc`)
            }
            // A bit still clear means that element was absent from the input, so it gets the same
            // default as the constructor. This is what keeps the !! in the constructor call from
            // ever failing.
            if (`$bit_mask` and 1u == 0u) {
                propose_field = Duration()
            }
            if (`$bit_mask` and 2u == 0u) {
                proposeDelta_field = Duration()
            }
            if (`$bit_mask` and 4u == 0u) {
                vote_field = Duration()
            }
            if (`$bit_mask` and 8u == 0u) {
                voteDelta_field = Duration()
            }
            if (`$bit_mask` and 16u == 0u) {
                commit_field = Duration()
            }
            if (`$bit_mask` and 32u == 0u) {
                bypassCommitTimeout_field = false
            }
            return TimeoutParams(
                propose = propose_field!!,
                proposeDelta = proposeDelta_field!!,
                vote = vote_field!!,
                voteDelta = voteDelta_field!!,
                commit = commit_field!!,
                bypassCommitTimeout = bypassCommitTimeout_field,
            )
        }
    }

    public companion object {
        /**
         * Must stay equal to the typeUrl and SerialName strings above.
         */
        public const val TYPE_URL: String = "/pelveza.types.TimeoutParams"
    }
}
