/*
 * Singleton exposing PexRequestJvmConverter's mapping as the ProtobufConverter for PexRequest.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PexRequestConverter : PexRequestJvmConverter(), ProtobufConverter<PexRequest>
