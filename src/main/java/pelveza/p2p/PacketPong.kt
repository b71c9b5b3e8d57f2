/*
 * Kotlin form of the field-less p2p PacketPong message. KotlinxSerializer passes
 * protobuf-converter encoders and decoders to PacketPongConverter and lets the plugin-generated
 * serializer handle every other format.
 */
package pelveza.p2p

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
 * With no fields and no data-class equality, two PacketPong instances compare equal only when they
 * are the same object.
 */
@Serializable(with = PacketPong.KotlinxSerializer::class)
@SerialName(PacketPong.TYPE_URL)
@ProtobufMessage(typeUrl = PacketPong.TYPE_URL)
class PacketPong(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the empty shape, used only by the fallback branches.
     */
    @Serializer(forClass = PacketPong::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PacketPong> {

        private val delegator: KSerializer<PacketPong> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PacketPong) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PacketPongConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PacketPong {
            // Only a ProtobufConverterDecoder reaches PacketPongConverter; other decoders use the
            // generated serializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PacketPongConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PacketPong"
    }
}
