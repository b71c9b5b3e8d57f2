/*
 * A single shared converter instance that Packet's serializer uses for protobuf encoding.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PacketConverter : PacketJvmConverter(), ProtobufConverter<Packet>
