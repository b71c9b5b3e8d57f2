/*
 * Maps PingRequest to and from the generated Types.PingRequest. No field is copied in either
 * direction, so each call builds a fresh empty object of the target type.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PingRequestJvmConverter: ProtobufTypeMapper<PingRequest, Types.PingRequest> {

    override val descriptor: Descriptors.Descriptor = Types.PingRequest.getDescriptor()
    override val parser: Parser<Types.PingRequest> = Types.PingRequest.parser()
    override val default: Types.PingRequest = Types.PingRequest.getDefaultInstance()

    /**
     * Any content in obj is ignored, and every call returns a new empty PingRequest.
     */
    override fun convert(obj: Types.PingRequest): PingRequest {
        return PingRequest()
    }

    override fun convert(obj: PingRequest): Types.PingRequest {
        return Types.PingRequest.newBuilder()
            .build()
    }

}
