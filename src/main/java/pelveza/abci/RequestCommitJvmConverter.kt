/*
 * Maps RequestCommit between its Kotlin form and the generated protobuf message, and supplies the
 * descriptor, parser and default instance the mapper needs. Neither convert reads its argument;
 * each returns a new instance with no fields set.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestCommitJvmConverter : ProtobufTypeMapper<RequestCommit, Types.RequestCommit> {
    override val descriptor: Descriptors.Descriptor = Types.RequestCommit.getDescriptor()

    override val parser: Parser<Types.RequestCommit> = Types.RequestCommit.parser()

    override val default: Types.RequestCommit = Types.RequestCommit.getDefaultInstance()

    override fun convert(obj: Types.RequestCommit): RequestCommit {
        return RequestCommit()
    }

    override fun convert(obj: RequestCommit): Types.RequestCommit {
        return Types.RequestCommit.newBuilder().build()
    }
}
