/*
 * Converts between the Kotlin ResponseCommit value and the generated protobuf Types.ResponseCommit
 * message in both directions, copying retainHeight as the only field. The descriptor, parser and
 * default instance all come from the generated message class. The class is left open so a
 * singleton object can extend it.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseCommitJvmConverter : ProtobufTypeMapper<ResponseCommit, Types.ResponseCommit> {
    override val descriptor: Descriptors.Descriptor = Types.ResponseCommit.getDescriptor()
    override val parser: Parser<Types.ResponseCommit> = Types.ResponseCommit.parser()
    override val default: Types.ResponseCommit = Types.ResponseCommit.getDefaultInstance()

    override fun convert(obj: Types.ResponseCommit): ResponseCommit {
        return ResponseCommit(
            retainHeight = obj.retainHeight
        )
    }

    /**
     * A fresh builder is used, so any message field other than retainHeight keeps its protobuf
     * default.
     */
    override fun convert(obj: ResponseCommit): Types.ResponseCommit {
        val builder = Types.ResponseCommit.newBuilder()

        builder.retainHeight = obj.retainHeight

        return builder.build()
    }
}
