/*
 * Converts the echo response between the Kotlin ResponseEcho and the protobuf Types.ResponseEcho
 * by copying its single message string in each direction.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Declared open so that ResponseEchoConverter can extend it as a singleton.
 */
open class ResponseEchoJvmConverter : ProtobufTypeMapper<ResponseEcho, Types.ResponseEcho> {

    override val default: Types.ResponseEcho = Types.ResponseEcho.getDefaultInstance()
    override val descriptor: Descriptors.Descriptor = Types.ResponseEcho.getDescriptor()
    override val parser: Parser<Types.ResponseEcho> = Types.ResponseEcho.parser()

    override fun convert(obj: Types.ResponseEcho): ResponseEcho {
        return ResponseEcho(
            message = obj.message
        )
    }

    override fun convert(obj: ResponseEcho): Types.ResponseEcho {
        // Each call starts a new builder, so the shared default instance is never modified.
        return Types.ResponseEcho.newBuilder().also { builder ->
            builder.message = obj.message
        }.build()
    }
}
