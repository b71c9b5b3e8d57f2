/*
 * Maps a signer error between the Kotlin RemoteSignerError value and the generated protobuf
 * Types.RemoteSignerError, copying code and description each way.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RemoteSignerErrorJvmConverter: ProtobufTypeMapper<RemoteSignerError, Types.RemoteSignerError> {

    override val descriptor: Descriptors.Descriptor = Types.RemoteSignerError.getDescriptor()
    override val parser: Parser<Types.RemoteSignerError> = Types.RemoteSignerError.parser()
    override val default: Types.RemoteSignerError = Types.RemoteSignerError.getDefaultInstance()

    /**
     * Unset fields arrive here as protobuf default values rather than null.
     */
    override fun convert(obj: Types.RemoteSignerError): RemoteSignerError {
        return RemoteSignerError(code = obj.code, description = obj.description)
    }

    /**
     * Inside apply, the bare code and description assignments set the builder's fields, not this
     * mapper's.
     */
    override fun convert(obj: RemoteSignerError): Types.RemoteSignerError {
        return Types.RemoteSignerError.newBuilder().apply {
            code = obj.code
            description = obj.description
        }.build()
    }

}
