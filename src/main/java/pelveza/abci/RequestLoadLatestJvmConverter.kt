/*
 * Converts between the Kotlin RequestLoadLatest type and the generated Types.RequestLoadLatest
 * message, reusing the generated default instance, parser and descriptor.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestLoadLatestJvmConverter: ProtobufTypeMapper<RequestLoadLatest, Types.RequestLoadLatest> {

    override val default: Types.RequestLoadLatest = Types.RequestLoadLatest.getDefaultInstance()
    override val parser: Parser<Types.RequestLoadLatest> = Types.RequestLoadLatest.parser()
    override val descriptor: Descriptors.Descriptor = Types.RequestLoadLatest.getDescriptor()

    /**
     * Ignores the fields of obj and creates a fresh RequestLoadLatest.
     */
    override fun convert(obj: Types.RequestLoadLatest): RequestLoadLatest {
        return RequestLoadLatest()
    }

    /**
     * No fields are set on the builder, so the result equals an empty message.
     */
    override fun convert(obj: RequestLoadLatest): Types.RequestLoadLatest {
        return Types.RequestLoadLatest.newBuilder().apply {
            }.build()
    }
}
