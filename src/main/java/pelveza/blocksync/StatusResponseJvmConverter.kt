/*
 * Maps StatusResponse to and from the Types.StatusResponse protobuf message by copying height and
 * base across. It also supplies the default instance, descriptor and parser that
 * ProtobufTypeMapper requires.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("ClassName", "MemberVisibilityCanBePrivate", "PropertyName")
public open class StatusResponseJvmConverter : ProtobufTypeMapper<StatusResponse, Types.StatusResponse> {

    public override val default: Types.StatusResponse = Types.StatusResponse.getDefaultInstance()
    public override val descriptor: Descriptors.Descriptor = Types.StatusResponse.getDescriptor()
    public override val parser: Parser<Types.StatusResponse> = Types.StatusResponse.parser()

    public override fun convert(obj: Types.StatusResponse): StatusResponse {
        // Arguments follow constructor order, height then base, so swapping them would silently
        // exchange the two values.
        return StatusResponse(obj.getHeight(), obj.getBase())
    }

    public override fun convert(obj: StatusResponse): Types.StatusResponse = Types
        .StatusResponse
        .newBuilder()
        .apply {
            setHeight(obj.height)
            setBase(obj.base)
        }
        .build()

}
