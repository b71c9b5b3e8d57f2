/*
 * Kotlin form of the field-less p2p PacketPing message. Its KotlinxSerializer writes and reads
 * through PacketPingConverter when given a protobuf-converter encoder or decoder and through the
 * plugin-generated serializer for any other format.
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
 * PacketPing has no fields and is a plain class, so two instances are equal only when they are the
 * same object.
 */
@Serializable(with = PacketPing.KotlinxSerializer::class)
@SerialName(PacketPing.TYPE_URL)
@ProtobufMessage(typeUrl = PacketPing.TYPE_URL)
class PacketPing(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the empty shape, reached only through the fallback.
     */
    @Serializer(forClass = PacketPing::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PacketPing> {

        private val delegator: KSerializer<PacketPing> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PacketPing) {
            // The type check on the encoder is the sole choice between the two paths.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PacketPingConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PacketPing {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PacketPingConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PacketPing"
    }
}
