/*
 * Kotlin form of the BitArray protobuf message: a Long named bits and a list of unsigned 64-bit
 * elems. Its KotlinxSerializer routes protobuf-converter encoding and decoding through
 * BitArrayConverter and all other formats through the plugin-generated serializer.
 */
package pelveza.libs.bits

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

/**
 * Both fields default to zero or empty, the values protobuf gives unset fields, so BitArray()
 * equals a BitArray decoded from an empty message.
 */
@Serializable(with = BitArray.KotlinxSerializer::class)
@SerialName(BitArray.TYPE_URL)
@ProtobufMessage(typeUrl = BitArray.TYPE_URL)
data class BitArray(
    @ProtobufIndex(1)
    val bits: Long = 0L,
    @ProtobufIndex(2)
    val elems: List<ULong> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer, used only by KotlinxSerializer's fallback branches.
     */
    @Serializer(forClass = BitArray::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BitArray> {

        private val delegator: KSerializer<BitArray> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BitArray) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BitArrayConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Only the decoder's type decides the path; any decoder that is not a
         * ProtobufConverterDecoder goes to the generated serializer.
         */
        override fun deserialize(decoder: Decoder): BitArray {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BitArrayConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.libs.bits.BitArray"
    }
}
