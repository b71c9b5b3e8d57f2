/*
 * Singleton converter for PeerAddressInfo, which KotlinxSerializer hands to protobuf converter
 * encoders and decoders.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

public object PeerAddressInfoConverter : PeerAddressInfoJvmConverter(), ProtobufConverter<PeerAddressInfo>
