/*
 * Defines the Kotlin form of a vote-extension verification response, which holds one status enum,
 * together with the kotlinx serializers for it. KotlinxSerializer is the entry point. For the
 * protobuf converter encoder and decoder, it hands the whole value to
 * ResponseVerifyVoteExtensionConverter. For any other format, it delegates to ReflectSerializer,
 * which writes and reads the single status element itself and uses the first enum constant when
 * status is absent.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

/**
 * One TYPE_URL string serves as both the protobuf type URL and the serial name, so both
 * serialization paths identify the type by the same string.
 */
@ProtobufMessage(typeUrl = ResponseVerifyVoteExtension.TYPE_URL)
@Serializable(with = ResponseVerifyVoteExtension.KotlinxSerializer::class)
@SerialName(ResponseVerifyVoteExtension.TYPE_URL)
public data class ResponseVerifyVoteExtension(
    @ProtobufIndex(index = 1) public val status: VerifyStatus = VerifyStatus.values()[0],
) : kr.jadekim.protobuf.type.ProtobufMessage {
    @Serializable
    @SerialName("/pelveza.abci.ResponseVerifyVoteExtension.VerifyStatus")
    public enum class VerifyStatus(public val number: Int ) {
        @ProtobufIndex(index = 0)
        UNKNOWN(0),

        @ProtobufIndex(index = 1)
        ACCEPT(1),

        @ProtobufIndex(index = 2)
        REJECT(2),

;
        public companion object {
            /**
             * first throws NoSuchElementException when no constant has the given number, for
             * example forNumber(3), instead of returning null.
             */
            public fun forNumber(number: Int): VerifyStatus = values().first { it.number == number }
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.abci.ResponseVerifyVoteExtension"
    }

    @Serializer(forClass = ResponseVerifyVoteExtension::class)
    private object ReflectSerializer : KSerializer<ResponseVerifyVoteExtension> {
        /**
         * The descriptor has one element, status, at index 0, marked optional so that input
         * without it still decodes.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL,
                null, 1).apply {
            addElement("status", true)
        }

        override fun serialize(encoder: Encoder, `value`: ResponseVerifyVoteExtension) {
            val compositeOutput = encoder.beginStructure(descriptor)
            // Status is written only when it differs from the default or defaults are requested
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.status !=
                    ResponseVerifyVoteExtension.VerifyStatus.values()[0])
                    compositeOutput.encodeSerializableElement(descriptor, 0,
                    ResponseVerifyVoteExtension.VerifyStatus.serializer(), value.status)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): ResponseVerifyVoteExtension {
            // Bit 0x1 records that status was read; the constructor call below uses it to choose
            // between the decoded value and the default.
            var flags: Int = 0
            var status: ResponseVerifyVoteExtension.VerifyStatus? = null
            val compositeInput = decoder.beginStructure(descriptor)
            // In sequential decoding the format supplies every element in order, so status is read
            // once without asking for an index.
            if (compositeInput.decodeSequentially()) {
                status = compositeInput.decodeSerializableElement(descriptor, 0,
                        ResponseVerifyVoteExtension.VerifyStatus.serializer(), status)
                flags = flags or 0x1
            } else {
                var reading = true
                while (reading) {
                    // Otherwise indices are pulled until DECODE_DONE, and any index other than 0
                    // is rejected as an unknown field.
                    when (val index = compositeInput.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            status = compositeInput.decodeSerializableElement(descriptor, 0,
                                    ResponseVerifyVoteExtension.VerifyStatus.serializer(), status)
                            flags = flags or 0x1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(descriptor)
            // The required-field mask is 0 because status is optional, so this check never throws.
            if (0 and flags != 0) throwMissingFieldException(flags, 0, descriptor)
            // If status was never read, flags and 0x1 is 0 and UNKNOWN is used; otherwise status
            // is non-null, since it is assigned wherever the bit is set.
            return ResponseVerifyVoteExtension(
                status = if (flags and 0x1 == 0) ResponseVerifyVoteExtension.VerifyStatus.values()[0] else status!!,
            )
        }
    }

    public object KotlinxSerializer : KSerializer<ResponseVerifyVoteExtension> {
        private val delegator: KSerializer<ResponseVerifyVoteExtension> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * A protobuf converter encoder receives the whole value through
         * ResponseVerifyVoteExtensionConverter instead of per-element writes; every other encoder
         * goes through ReflectSerializer.
         */
        override fun serialize(encoder: Encoder, `value`: ResponseVerifyVoteExtension) {
            when (encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(ResponseVerifyVoteExtensionConverter,
                        value)
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The decoding path is chosen the same way, by the type of the decoder.
         */
        override fun deserialize(decoder: Decoder): ResponseVerifyVoteExtension = when (decoder) {
            is ProtobufConverterDecoder -> decoder.deserialize(ResponseVerifyVoteExtensionConverter)
            else -> delegator.deserialize(decoder)
        }
    }
}
