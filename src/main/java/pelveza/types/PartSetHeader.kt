/*
 * Holds a UInt total and a hash as a ByteArray, and serializes them through KotlinxSerializer.
 * That serializer sends protobuf converter encoders and decoders to PartSetHeaderConverter and
 * lets every other format use the private plugin serializer. Both paths share the plugin
 * serializer's descriptor.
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
 * total defaults to 0U and hash to a new empty array; the protobuf indices are 1 and 2.
 */
@Serializable(with = PartSetHeader.KotlinxSerializer::class)
@SerialName(PartSetHeader.TYPE_URL)
@ProtobufMessage(typeUrl = PartSetHeader.TYPE_URL)
data class PartSetHeader(
    @ProtobufIndex(1)
    val total: UInt = 0U,
    @ProtobufIndex(2)
    val hash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = PartSetHeader::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PartSetHeader> {

        /**
         * Delegation target for non-protobuf formats; its descriptor describes the two properties
         * as declared.
         */
        private val delegator: KSerializer<PartSetHeader> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PartSetHeader) {
            // The runtime type of the encoder decides the route, and on the protobuf route the
            // whole value goes to PartSetHeaderConverter.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PartSetHeaderConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PartSetHeader {
            // Uses the same routing as serialize, so data written in one form is read back in that
            // same form.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PartSetHeaderConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.PartSetHeader"
    }
}
