/*
 * Maps PacketMsg to and from its generated protobuf form Conn.PacketMsg by copying the channel id,
 * eof flag and payload bytes in each direction. The descriptor, parser and default instance all
 * come from the generated class.
 */
package pelveza.p2p

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PacketMsgJvmConverter : ProtobufTypeMapper<PacketMsg, Conn.PacketMsg> {

    override val descriptor: Descriptors.Descriptor = Conn.PacketMsg.getDescriptor()
    override val parser: Parser<Conn.PacketMsg> = Conn.PacketMsg.parser()
    override val default: Conn.PacketMsg = Conn.PacketMsg.getDefaultInstance()

    /**
     * toByteArray returns a fresh array, so the result does not share a buffer with the protobuf
     * message.
     */
    override fun convert(obj: Conn.PacketMsg): PacketMsg = PacketMsg(
        channelId = obj.channelId.toInt(),
        eof = obj.eof,
        data = obj.data.toByteArray()
    )

    override fun convert(obj: PacketMsg): Conn.PacketMsg = Conn.PacketMsg.newBuilder().apply {
        channelId = obj.channelId
        eof = obj.eof
        // copyFrom copies the array, so later changes to obj.data do not reach the built message.
        data = ByteString.copyFrom(obj.data)
    }
        .build()
}
