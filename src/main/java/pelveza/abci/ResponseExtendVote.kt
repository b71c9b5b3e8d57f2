/*
 * Defines the vote-extension response as a data class with one byte-array field and wires it into
 * kotlinx.serialization. The public KotlinxSerializer checks the codec type: protobuf-converter
 * encoders and decoders get ResponseExtendVoteConverter, while any other format falls back to a
 * private serializer that walks the structure element by element. Both share one descriptor named
 * by TYPE_URL, which also serves as the protobuf type URL and serial name. The file-level
 * suppression and opt-in let the code reach kotlinx internals such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.abci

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
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@ProtobufMessage(typeUrl = ResponseExtendVote.TYPE_URL)
@Serializable(with = ResponseExtendVote.KotlinxSerializer::class)
@SerialName(ResponseExtendVote.TYPE_URL)
public data class ResponseExtendVote(
    @ProtobufIndex(1)
    public val voteExtension: ByteArray = byteArrayOf()
) : kr.jadekim.protobuf.type.ProtobufMessage {
    @Serializer(forClass = ResponseExtendVote::class)
    private object ReflectSerializer : KSerializer<ResponseExtendVote> {
        /**
         * The serial name is TYPE_URL with room for one element, and the true flag marks
         * voteExtension optional, so a decoder may omit it.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 1)
            .apply {
                addElement("voteExtension", true)
            }

        /**
         * Records which fields arrived in the flags bitmask, with bit 0 for voteExtension, and
         * builds the message only after endStructure.
         */
        override fun deserialize(decoder: Decoder): ResponseExtendVote {
            var voteExtension: ByteArray? = null
            var flags = 0

            decoder.beginStructure(descriptor).run {
                // Sequential formats promise every element in declaration order, so index 0 is
                // read without asking the decoder for an index.
                if (decodeSequentially()) {
                    voteExtension = decodeSerializableElement(descriptor, 0, ByteArraySerializer(), voteExtension)
                    flags = flags or 0b1
                } else {
                    while (true) {
                        // The descriptor holds one element, so any index other than 0 or
                        // DECODE_DONE raises UnknownFieldException.
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break

                            0 -> {
                                voteExtension = decodeSerializableElement(descriptor, 0, ByteArraySerializer(), voteExtension)
                                flags = flags or 0b1
                            }

                            else -> throw UnknownFieldException(index)
                        }
                    }
                }

                endStructure(descriptor)
            }

            // The required-field mask is 0b0 because the only field is optional, so this check
            // never throws.
            if (0b0  and flags != 0) throwMissingFieldException(flags, 0b0, descriptor)

            // If bit 0 is clear, the field never arrived and the empty default is used; if it is
            // set, voteExtension was assigned, so the !! holds.
            return ResponseExtendVote(
                if (flags and 0b1 == 0) {
                    byteArrayOf()
                } else {
                    voteExtension!!
                },
            )
        }

        override fun serialize(encoder: Encoder, `value`: ResponseExtendVote) {
            encoder.beginStructure(descriptor).run {
                if (shouldEncodeElementDefault(descriptor, 0) || `value`.voteExtension !== byteArrayOf()) {
                    encodeSerializableElement(descriptor, 0, ByteArraySerializer(), `value`.voteExtension)
                }

                endStructure(descriptor)
            }
        }
    }

    public object KotlinxSerializer : KSerializer<ResponseExtendVote> {
        /**
         * Reuses the private descriptor so both paths describe the same shape.
         */
        override val descriptor: SerialDescriptor = ReflectSerializer.descriptor

        override fun deserialize(decoder: Decoder): ResponseExtendVote = if (decoder is ProtobufConverterDecoder) {
            decoder.deserialize(ResponseExtendVoteConverter)
        } else {
            ReflectSerializer.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ResponseExtendVote) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseExtendVoteConverter, value)
            } else {
                ReflectSerializer.serialize(encoder, value)
            }
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.abci.ResponseExtendVote"
    }
}
