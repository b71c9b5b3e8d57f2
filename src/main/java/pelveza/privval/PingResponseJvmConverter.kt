/*
 * Maps between the Kotlin PingResponse and the protobuf Types.PingResponse. Neither side has
 * fields to copy, so each direction simply builds a new, empty instance.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PingResponseJvmConverter : ProtobufTypeMapper<PingResponse, Types.PingResponse> {

    override val descriptor: Descriptors.Descriptor = Types.PingResponse.getDescriptor()
    override val parser: Parser<Types.PingResponse> = Types.PingResponse.parser()
    override val default: Types.PingResponse = Types.PingResponse.getDefaultInstance()

    /**
     * The incoming message is ignored because it has no content to carry over.
     */
    override fun convert(obj: Types.PingResponse): PingResponse {
        return PingResponse()
    }

    override fun convert(obj: PingResponse): Types.PingResponse {
        return Types.PingResponse.newBuilder().build()
    }
}
