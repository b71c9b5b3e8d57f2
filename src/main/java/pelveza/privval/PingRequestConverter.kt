/*
 * Exposes the PingRequest conversion logic as a shared ProtobufConverter object.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object PingRequestConverter: PingRequestJvmConverter(), ProtobufConverter<PingRequest>
