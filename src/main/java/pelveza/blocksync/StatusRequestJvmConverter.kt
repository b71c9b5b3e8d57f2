/*
 * Maps StatusRequest to and from the Types.StatusRequest protobuf message, and supplies the
 * default instance, descriptor and parser that ProtobufTypeMapper requires.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("ClassName", "MemberVisibilityCanBePrivate", "PropertyName")
public open class StatusRequestJvmConverter : ProtobufTypeMapper<StatusRequest, Types.StatusRequest> {

    public override val default: Types.StatusRequest = Types.StatusRequest.getDefaultInstance()
    public override val descriptor: Descriptors.Descriptor = Types.StatusRequest.getDescriptor()
    public override val parser: Parser<Types.StatusRequest> = Types.StatusRequest.parser()

    /**
     * The message carries no fields, so every input yields a new empty StatusRequest.
     */
    public override fun convert(obj: Types.StatusRequest): StatusRequest {
        return StatusRequest()
    }

    /**
     * The empty apply block sets nothing, so build returns a message with no fields set.
     */
    public override fun convert(obj: StatusRequest): Types.StatusRequest = Types
        .StatusRequest
        .newBuilder()
        .apply {
        }
        .build()

}
