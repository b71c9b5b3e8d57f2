/*
 * Maps the Kotlin RequestLoadSnapshotChunk to and from the generated protobuf message
 * Types.RequestLoadSnapshotChunk, copying height, format and chunk field by field. The descriptor,
 * parser and default instance all come from the generated message class. Being open, the class is
 * extended by the RequestLoadSnapshotChunkConverter singleton.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class RequestLoadSnapshotChunkJvmConverter : ProtobufTypeMapper<RequestLoadSnapshotChunk, Types.RequestLoadSnapshotChunk> {
    override val descriptor: Descriptors.Descriptor = Types.RequestLoadSnapshotChunk.getDescriptor()

    override val parser: Parser<Types.RequestLoadSnapshotChunk> = Types.RequestLoadSnapshotChunk.parser()

    override val default: Types.RequestLoadSnapshotChunk = Types.RequestLoadSnapshotChunk.getDefaultInstance()

    /**
     * Proto to Kotlin: each field passes through asKotlinType.
     */
    override fun convert(obj: Types.RequestLoadSnapshotChunk): RequestLoadSnapshotChunk {
        return RequestLoadSnapshotChunk(
            height = obj.height.asKotlinType,
            format = obj.format.asKotlinType,
            chunk = obj.chunk.asKotlinType
        )
    }

    /**
     * Kotlin to proto: each field goes through asJavaType onto a fresh builder.
     */
    override fun convert(obj: RequestLoadSnapshotChunk): Types.RequestLoadSnapshotChunk {
        return Types.RequestLoadSnapshotChunk.newBuilder()
            .also {
                it.height = obj.height.asJavaType
                it.format = obj.format.asJavaType
                it.chunk = obj.chunk.asJavaType
            }.build()
    }
}
