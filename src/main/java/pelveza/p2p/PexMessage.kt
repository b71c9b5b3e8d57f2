/*
 * Defines the Kotlin model of a peer-exchange envelope that holds one of a request or a response,
 * along with its kotlinx serialization. The public KotlinxSerializer looks at the encoder or
 * decoder it is given. The protobuf converter encoder and decoder are routed to
 * PexMessageConverter, which maps to the generated protobuf class; every other format goes through
 * the private ReflectSerializer. ReflectSerializer handles a single element named "sum". When
 * decoding, it falls back to the default request variant if that element never appears. The
 * file-level suppressions and opt-in let it use the library's internal descriptor and
 * missing-field helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.p2p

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
 * The sum defaults to an empty PexRequest variant, so PexMessage() supplies the value used when
 * decoding finds no sum.
 */
@ProtobufMessage(typeUrl = PexMessage.TYPE_URL)
@Serializable(PexMessage.KotlinxSerializer::class)
@SerialName(PexMessage.TYPE_URL)
data class PexMessage(
    val sum: SumOneOf = SumOneOf.PexRequest(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Each variant wraps one payload. The ProtobufIndex values 3 and 4 match the oneof case
     * numbers that PexMessageJvmConverter keys on when reading protobuf.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class PexRequest(@ProtobufIndex(index = 3) val value: pelveza.p2p.PexRequest = pelveza.p2p.PexRequest()) : SumOneOf

        @Serializable
        @JvmInline
        value class PexResponse(@ProtobufIndex(index = 4) val value: pelveza.p2p.PexResponse = pelveza.p2p.PexResponse()) : SumOneOf
    }

    @Serializer(forClass = PexMessage::class)
    private object ReflectSerializer : KSerializer<PexMessage> {
        /**
         * The descriptor is named by TYPE_URL and has one element, whose second argument marks it
         * optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(TYPE_URL, null, 1).apply {
            addElement("sum", true)
        }

        override fun serialize(encoder: Encoder, value: PexMessage) {
            val composite = encoder.beginStructure(descriptor)
            // The sum is skipped when it equals a freshly built default PexRequest variant, unless
            // the format asks for defaults to be encoded.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sum != SumOneOf.PexRequest()) {
                composite.encodeSerializableElement(descriptor, 0, SumOneOf.serializer(), value.sum)
            }
            composite.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): PexMessage {
            // Bit 0 records that sum was read; later code uses it to choose between the decoded
            // value and the default.
            var seenFields = 0

            var sum: SumOneOf? = null

            val composite = decoder.beginStructure(descriptor)
            // Formats that decode sequentially promise every element in order, so element 0 is
            // read directly, without asking for an index.
            if (composite.decodeSequentially()) {
                sum = composite.decodeSerializableElement(descriptor, 0, SumOneOf.serializer(), sum)
                seenFields = seenFields or (1 shl 0)
            } else {
                // Otherwise indices are read until DECODE_DONE. Any index other than 0 throws
                // UnknownFieldException.
                loop@ while (true) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        0 -> {
                            sum = composite.decodeSerializableElement(descriptor, 0, SumOneOf.serializer(), sum)
                            seenFields = seenFields or (1 shl 0)
                        }
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            composite.endStructure(descriptor)

            if ((0 and seenFields) != 0) {
                throwMissingFieldException(seenFields, 0, descriptor)
            }

            // If bit 0 is clear, the sum is the default from PexMessage(). If it is set, sum was
            // assigned, so the non-null assertion holds.
            return PexMessage(
                if ((seenFields and (1 shl 0)) == 0) PexMessage().sum else sum!!,
            )
        }
    }

    companion object {
        const val TYPE_URL = "/pelveza.p2p.PexMessage"
    }

    object KotlinxSerializer : KSerializer<PexMessage> {
        private val delegator: KSerializer<PexMessage> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PexMessage) {
            // The protobuf converter encoder goes through the generated-class mapping instead of
            // the element-by-element path.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PexMessageConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PexMessage {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(PexMessageConverter)
            }

            return delegator.deserialize(decoder)
        }
    }
}
