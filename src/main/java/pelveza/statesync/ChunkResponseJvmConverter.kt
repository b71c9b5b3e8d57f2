/*
 * Maps the Kotlin ChunkResponse to and from the protobuf Types.ChunkResponse, field by field. The
 * descriptor, parser and default instance come from the generated protobuf class.
 */
package pelveza.statesync

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ChunkResponseJvmConverter : ProtobufTypeMapper<ChunkResponse, Types.ChunkResponse> {

    public override val descriptor: Descriptors.Descriptor = Types.ChunkResponse.getDescriptor()
    public override val parser: Parser<Types.ChunkResponse> = Types.ChunkResponse.parser()
    override val default: Types.ChunkResponse = Types.ChunkResponse.getDefaultInstance()

    /**
     * Numeric fields go through asKotlinType, and the chunk bytes are copied out of the ByteString
     * into a new array.
     */
    override fun convert(obj: Types.ChunkResponse): ChunkResponse {
        return ChunkResponse(
            obj.height.asKotlinType,
            obj.format.asKotlinType,
            obj.index.asKotlinType,
            obj.chunk.toByteArray(),
            obj.missing
        )
    }

    override fun convert(obj: ChunkResponse): Types.ChunkResponse {
        return Types.ChunkResponse.newBuilder().also { builder ->
            builder.height = obj.height.asJavaType
            builder.format = obj.format.asJavaType
            builder.index = obj.index.asJavaType
            // copyFrom copies the array, so later changes to obj.chunk leave the built message
            // unchanged.
            builder.chunk = ByteString.copyFrom(obj.chunk)
            builder.missing = obj.missing
        }.build()
    }

}
