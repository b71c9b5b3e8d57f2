/*
 * These converters map between the Kotlin Packet and the generated Conn.Packet message in both
 * directions. Each payload is delegated to its own payload converter. The descriptor, parser and
 * default instance all come from Conn.Packet.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PacketJvmConverter : ProtobufTypeMapper<Packet, Conn.Packet> {

    override val descriptor: Descriptors.Descriptor = Conn.Packet.getDescriptor()
    override val parser: Parser<Conn.Packet> = Conn.Packet.parser()
    override val default: Conn.Packet = Conn.Packet.getDefaultInstance()

    /**
     * The lambdas delay the work, so only the selected payload is converted. For example, case
     * number 2 runs just the pong lambda. Any other number, including protobuf's not-set case,
     * makes getValue throw NoSuchElementException.
     */
    override fun convert(obj: Conn.Packet): Packet {
        // Dispatch on the oneof field number; an unset or unknown case has no entry
        return Packet(
            mapOf(
                1 to { Packet.SumOneOf.PacketPing(PacketPingConverter.convert(obj.packetPing)) },
                2 to { Packet.SumOneOf.PacketPong(PacketPongConverter.convert(obj.packetPong)) },
                3 to { Packet.SumOneOf.PacketMsg(PacketMsgConverter.convert(obj.packetMsg)) },
            ).getValue(obj.sumCase.number)(),
        )
    }

    /**
     * Each branch sets exactly one oneof field on a fresh builder, so the built message always has
     * its case set to the Kotlin variant.
     */
    override fun convert(obj: Packet): Conn.Packet {
        return Conn.Packet.newBuilder()
            .apply {
                when (val oneOf = obj.sum) {
                    is Packet.SumOneOf.PacketPing -> setPacketPing(PacketPingConverter.convert(oneOf.value))
                    is Packet.SumOneOf.PacketPong -> setPacketPong(PacketPongConverter.convert(oneOf.value))
                    is Packet.SumOneOf.PacketMsg -> setPacketMsg(PacketMsgConverter.convert(oneOf.value))
                    else -> throw IllegalArgumentException()
                }
            }
            .build()
    }
}
