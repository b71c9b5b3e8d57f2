/*
 * Singleton pairing the PacketPing mapping with the protobuf converter interface.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PacketPingConverter : PacketPingJvmConverter(), ProtobufConverter<PacketPing>
