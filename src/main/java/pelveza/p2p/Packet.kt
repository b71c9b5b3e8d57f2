/*
 * Packet holds exactly one of three payloads (ping, pong or message) as a sealed oneof value, and
 * defaults to a ping that carries a default ping payload. Serialization goes through
 * KotlinxSerializer, which checks the encoder or decoder type. A protobuf converter encoder or
 * decoder is handed PacketConverter, so the value is mapped to the Conn.Packet message. Any other
 * format uses the plugin-generated structural serializer. TYPE_URL is the single string shared by
 * the protobuf type URL and the serial name.
 */
package pelveza.p2p

import kotlinx.serialization.ExperimentalSerializationApi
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

@ProtobufMessage(typeUrl = Packet.TYPE_URL)
@Serializable(with = Packet.KotlinxSerializer::class)
@SerialName(Packet.TYPE_URL)
data class Packet(val sum: SumOneOf = SumOneOf.PacketPing(PacketPing())) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializable
    sealed interface SumOneOf {
        /**
         * The ProtobufIndex values 1, 2 and 3 on these wrappers match the oneof field numbers that
         * PacketJvmConverter dispatches on, so they must change together.
         */
        @Serializable
        @JvmInline
        value class PacketPing(@ProtobufIndex(index = 1) val value: pelveza.p2p.PacketPing = pelveza.p2p.PacketPing()) : SumOneOf
        @Serializable
        @JvmInline
        value class PacketPong(@ProtobufIndex(index = 2) val value: pelveza.p2p.PacketPong = pelveza.p2p.PacketPong()) : SumOneOf
        @Serializable
        @JvmInline
        value class PacketMsg(@ProtobufIndex(index = 3) val value: pelveza.p2p.PacketMsg = pelveza.p2p.PacketMsg()) : SumOneOf
    }

    companion object {
        const val TYPE_URL = "/pelveza.p2p.Packet"
    }

    // Plugin-generated structural serializer, used when not encoding through protobuf
    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = Packet::class)
    private object ReflectSerializer : KSerializer<Packet>

    object KotlinxSerializer : KSerializer<Packet> {

        private val delegator: KSerializer<Packet> = ReflectSerializer
        /**
         * The descriptor is taken from the structural serializer, so both paths report the same
         * descriptor.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Only the encoder's runtime type picks the path, and the value itself is never inspected
         * here.
         */
        override fun serialize(encoder: Encoder, value: Packet) {
            when (encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(PacketConverter, value)
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * This mirrors serialize, so bytes written by one path must be read back by the same kind
         * of decoder.
         */
        override fun deserialize(decoder: Decoder): Packet {
            return when (decoder) {
                is ProtobufConverterDecoder -> decoder.deserialize(PacketConverter)
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
