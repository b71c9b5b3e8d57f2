/*
 * Maps field by field between RequestQuery and the protobuf-java Types.RequestQuery. It also
 * supplies that type's descriptor, parser and default instance.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestQueryJvmConverter : ProtobufTypeMapper<RequestQuery, Types.RequestQuery> {

    override val descriptor: Descriptors.Descriptor = Types.RequestQuery.getDescriptor()

    override val parser: Parser<Types.RequestQuery> = Types.RequestQuery.parser()

    override val default: Types.RequestQuery = Types.RequestQuery.getDefaultInstance()

    /**
     * ByteString.toByteArray returns a copy, so the Kotlin data array is not shared with the
     * protobuf message. An unset bytes field becomes an empty array.
     */
    override fun convert(obj: Types.RequestQuery): RequestQuery {
        return RequestQuery(
            data = obj.data.toByteArray(),
            path = obj.path,
            height = obj.height,
            prove = obj.prove,
        )
    }

    override fun convert(obj: RequestQuery): Types.RequestQuery {
        val builder = Types.RequestQuery.newBuilder()
        // copyFrom copies the bytes, so later edits to obj.data do not reach the built message.
        builder.data = ByteString.copyFrom(obj.data)
        builder.path = obj.path
        builder.height = obj.height
        builder.prove = obj.prove
        return builder.build()
    }
}
