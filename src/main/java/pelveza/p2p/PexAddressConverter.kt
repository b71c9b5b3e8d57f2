/*
 * Singleton exposing PexAddressJvmConverter's mapping as the ProtobufConverter for PexAddress.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PexAddressConverter : PexAddressJvmConverter(), ProtobufConverter<PexAddress>
