/*
 * Singleton PacketPong converter that exposes the JVM mapping as a ProtobufConverter.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

public object PacketPongConverter : PacketPongJvmConverter(), ProtobufConverter<PacketPong>
