/*
 * Singleton pairing the PacketMsg field mapping with the protobuf converter interface.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PacketMsgConverter : PacketMsgJvmConverter(), ProtobufConverter<PacketMsg>
