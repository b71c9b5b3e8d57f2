/*
 * Singleton PeerInfo converter, joining PeerInfoJvmConverter mapping with the ProtobufConverter
 * interface.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PeerInfoConverter : PeerInfoJvmConverter(), ProtobufConverter<PeerInfo>
