/*
 * Wraps a single byte-array field as a protobuf message and picks its serialization path by the
 * type of encoder or decoder. Protobuf converter encoders and decoders go through TxKeyConverter.
 * Any other encoder or decoder goes to the plugin-generated ReflectSerializer, which
 * KotlinxSerializer wraps and whose descriptor it reuses.
 */
package pelveza.types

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

@ProtobufMessage("/pelveza.types.TxKey")
@Serializable(with = TxKey.KotlinxSerializer::class)
@SerialName("/pelveza.types.TxKey")
data class TxKey(

    @ProtobufIndex(1)
    val txKey: ByteArray = byteArrayOf(),
)
: kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Its body is generated by the serialization plugin; being private, outside code reaches it
     * only through KotlinxSerializer.
     */
    @Serializer(TxKey::class)
    private object ReflectSerializer: KSerializer<TxKey>

    // Uses the protobuf converter for protobuf encoders/decoders, the generated serializer otherwise.
    object KotlinxSerializer: KSerializer<TxKey> {
        private val delegator = ReflectSerializer

        /**
         * Both paths report the generated descriptor, even when the protobuf converter does the
         * encoding.
         */
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxKey) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(TxKeyConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxKey {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(TxKeyConverter)
            } else {
                return delegator.deserialize(decoder)
            }
        }

    }

    companion object {
        const val TYPE_URL = "/pelveza.types.TxKey"
    }
}
