/*
 * Exposes the ping response mapping as one shared converter object.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object PingResponseConverter: PingResponseJvmConverter(), ProtobufConverter<PingResponse>
