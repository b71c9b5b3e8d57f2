/*
 * Maps between the Kotlin ResponseException and its generated protobuf class
 * Types.ResponseException, carrying only the error field in each direction. The descriptor, parser
 * and default instance come straight from the generated class, and the open members let a subclass
 * replace them.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ResponseExceptionJvmConverter :
    ProtobufTypeMapper<ResponseException, Types.ResponseException> {
    public override open val descriptor: Descriptors.Descriptor = Types.ResponseException.getDescriptor()

    public override open val parser: Parser<Types.ResponseException> = Types.ResponseException.parser()

    override val default: Types.ResponseException = Types.ResponseException.getDefaultInstance()

    override fun convert(obj: Types.ResponseException): ResponseException = ResponseException(obj.error)

    override fun convert(obj: ResponseException): Types.ResponseException = Types.ResponseException
        .newBuilder()
        .setError(obj.error)
        .build()
}
