/*
 * Translates snapshot responses in both directions between the Kotlin data class and the generated
 * protobuf message. The descriptor, parser and default instance come from the generated class. The
 * two convert overloads map the same five fields, so a field added on one side must be added to
 * both.
 */
package pelveza.statesync

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class SnapshotsResponseJvmConverter :
    ProtobufTypeMapper<SnapshotsResponse, Types.SnapshotsResponse> {
    public override val descriptor: Descriptors.Descriptor = Types.SnapshotsResponse.getDescriptor()

    public override val parser: Parser<Types.SnapshotsResponse> = Types.SnapshotsResponse.parser()

    override val default: Types.SnapshotsResponse = Types.SnapshotsResponse.getDefaultInstance()

    /**
     * Numeric fields go through the library's type adapters, and byte fields are copied out of
     * their ByteString into new arrays.
     */
    override fun convert(obj: Types.SnapshotsResponse): SnapshotsResponse = SnapshotsResponse(
            height = obj.height.asKotlinType,
            format = obj.format.asKotlinType,
            chunks = obj.chunks.asKotlinType,
            hash = obj.hash.toByteArray(),
            metadata = obj.metadata.toByteArray()
    )

    override fun convert(obj: SnapshotsResponse): Types.SnapshotsResponse {
        val builder = Types.SnapshotsResponse.newBuilder()
        builder.height = obj.height.asJavaType
        builder.format = obj.format.asJavaType
        builder.chunks = obj.chunks.asJavaType
        // ByteString.copyFrom copies the arrays, so later changes to the Kotlin object's arrays do
        // not alter the built message.
        builder.hash = ByteString.copyFrom(obj.hash)
        builder.metadata = ByteString.copyFrom(obj.metadata)
        return builder.build()
    }
}
