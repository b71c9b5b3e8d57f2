/*
 * Maps RequestApplySnapshotChunk to and from the generated Types.RequestApplySnapshotChunk
 * message. It converts the index between Kotlin and Java integer types and the chunk between
 * ByteArray and ByteString. It also supplies the descriptor, parser and default instance that the
 * converter machinery needs.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class RequestApplySnapshotChunkJvmConverter : ProtobufTypeMapper<RequestApplySnapshotChunk, Types.RequestApplySnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.RequestApplySnapshotChunk.getDescriptor()

    override val parser: Parser<Types.RequestApplySnapshotChunk> = Types.RequestApplySnapshotChunk.parser()

    override val default: Types.RequestApplySnapshotChunk = Types.RequestApplySnapshotChunk.getDefaultInstance()

    override fun convert(obj: Types.RequestApplySnapshotChunk): RequestApplySnapshotChunk {
        // toByteArray returns a fresh copy, so the Kotlin object does not share memory with the
        // parsed message.
        return RequestApplySnapshotChunk(
            index = obj.index.asKotlinType,
            chunk = obj.chunk.toByteArray(),
            sender = obj.sender,
        )
    }

    override fun convert(obj: RequestApplySnapshotChunk): Types.RequestApplySnapshotChunk {
        val builder = Types.RequestApplySnapshotChunk.newBuilder()
        builder.index = obj.index.asJavaType
        // copyFrom copies the array, so later changes to obj.chunk do not alter the built message.
        builder.chunk = ByteString.copyFrom(obj.chunk)
        builder.sender = obj.sender
        return builder.build()
    }
}
