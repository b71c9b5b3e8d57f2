/*
 * Defines a protobuf-backed message that holds two durations, a message delay and a precision,
 * plus a kotlinx serializer that picks its path by the type of encoder or decoder. Protobuf
 * converter encoders and decoders hand the work to SynchronyParamsConverter, which maps to and
 * from the generated protobuf class. Every other format falls back to the plugin-generated
 * ReflectSerializer. Both fields default to a new Duration, so input that lacks either one still
 * decodes.
 */
package pelveza.types

import google.protobuf.Duration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder
import kr.jadekim.protobuf.type.ProtobufMessage as ProtobufMessageType

@ProtobufMessage(typeUrl = "/pelveza.types.SynchronyParams")
@Serializable(with = SynchronyParams.KotlinxSerializer::class)
@SerialName("/pelveza.types.SynchronyParams")
public data class SynchronyParams(
    @ProtobufIndex(1)
    @Serializable(Duration.KotlinxSerializer::class)
    public val messageDelay: Duration = Duration(),
    @ProtobufIndex(2)
    @Serializable(Duration.KotlinxSerializer::class)
    public val precision: Duration = Duration(),
) : ProtobufMessageType {
    @Serializer(forClass = SynchronyParams::class)
    private object ReflectSerializer : KSerializer<SynchronyParams>

    // Uses the protobuf converter for protobuf formats, otherwise the generated field-by-field serializer.
    public object KotlinxSerializer : KSerializer<SynchronyParams> {
        private val delegator: KSerializer<SynchronyParams> = ReflectSerializer

        /**
         * Both paths report the generated serializer's descriptor.
         */
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun deserialize(decoder: Decoder): SynchronyParams {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(SynchronyParamsConverter)
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: SynchronyParams) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SynchronyParamsConverter, value)
                // Without this return, the value would be written a second time by the delegator.
                return
            }

            return delegator.serialize(encoder, value)
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.types.SynchronyParams"
    }
}
