/*
 * Maps PacketPing to and from Conn.PacketPing without carrying any field values in either
 * direction.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PacketPingJvmConverter : ProtobufTypeMapper<PacketPing, Conn.PacketPing> {

    override val descriptor: Descriptors.Descriptor = Conn.PacketPing.getDescriptor()
    override val parser: Parser<Conn.PacketPing> = Conn.PacketPing.parser()
    override val default: Conn.PacketPing = Conn.PacketPing.getDefaultInstance()

    /**
     * Reads nothing from obj, so every incoming ping yields a new, empty PacketPing.
     */
    override fun convert(obj: Conn.PacketPing): PacketPing = PacketPing()

    /**
     * Ignores obj and always builds an empty message.
     */
    override fun convert(obj: PacketPing): Conn.PacketPing = Conn.PacketPing.newBuilder().build()
}
