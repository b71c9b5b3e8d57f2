/*
 * Holds a part count and a hash as an unsigned total and a byte array. KotlinxSerializer passes
 * protobuf converter encoders and decoders to CanonicalPartSetHeaderConverter. That converter maps
 * the value to and from the generated Java message. Every other format uses the plugin-generated
 * ReflectSerializer, and both paths share its descriptor.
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

/**
 * total defaults to 0U and hash to an empty array, which matches the default-instance values the
 * converter reads from the Java message.
 */
@Serializable(with = CanonicalPartSetHeader.KotlinxSerializer::class)
@SerialName(CanonicalPartSetHeader.TYPE_URL)
@ProtobufMessage(typeUrl = CanonicalPartSetHeader.TYPE_URL)
data class CanonicalPartSetHeader(
    @ProtobufIndex(1)
    val total: UInt = 0U,
    @ProtobufIndex(2)
    val hash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this from total and hash because the with= serializer replaces the
     * default.
     */
    @Serializer(forClass = CanonicalPartSetHeader::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<CanonicalPartSetHeader> {

        private val delegator: KSerializer<CanonicalPartSetHeader> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CanonicalPartSetHeader) {
            // This branch ends in CanonicalPartSetHeaderJvmConverter.convert, which builds the
            // Java message from total and hash.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CanonicalPartSetHeaderConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CanonicalPartSetHeader {
            // On the decoder side, the converter turns a parsed Java message back into this data
            // class.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CanonicalPartSetHeaderConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.CanonicalPartSetHeader"
    }
}
