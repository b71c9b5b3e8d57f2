/*
 * Singleton exposing PexResponseJvmConverter's mapping as the ProtobufConverter for PexResponse.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PexResponseConverter : PexResponseJvmConverter(), ProtobufConverter<PexResponse>
