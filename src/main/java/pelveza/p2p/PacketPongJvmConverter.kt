/*
 * Maps between the Kotlin PacketPong and the generated Conn.PacketPong, and supplies that
 * message's descriptor, parser and default instance.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class PacketPongJvmConverter : ProtobufTypeMapper<PacketPong,
    Conn.PacketPong> {
  public override val descriptor: Descriptors.Descriptor = Conn.PacketPong.getDescriptor()

  public override val parser: Parser<Conn.PacketPong> = Conn.PacketPong.parser()

  public override fun convert(obj: PacketPong): Conn.PacketPong {
    // The input is not read, so every PacketPong becomes the same empty message, and the reverse
    // holds too.
    return Conn.PacketPong.newBuilder().build()
  }

  public override fun convert(obj: Conn.PacketPong): PacketPong {
    return PacketPong()
  }

  public override val `default`: Conn.PacketPong = Conn.PacketPong.getDefaultInstance()
}
