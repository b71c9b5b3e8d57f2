/*
 * Maps a snapshot chunk response between its Kotlin form and its protobuf message by moving the
 * single chunk byte field in either direction. The descriptor, parser and default instance come
 * straight from the message class for the converter framework to use.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseLoadSnapshotChunkJvmConverter : ProtobufTypeMapper<ResponseLoadSnapshotChunk, Types.ResponseLoadSnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseLoadSnapshotChunk.getDescriptor()

    override val parser: Parser<Types.ResponseLoadSnapshotChunk> = Types.ResponseLoadSnapshotChunk.parser()

    override val default: Types.ResponseLoadSnapshotChunk = Types.ResponseLoadSnapshotChunk.getDefaultInstance()

    /**
     * The ByteString is copied into a new byte array, so later changes to the returned array do
     * not reach the message.
     */
    override fun convert(obj: Types.ResponseLoadSnapshotChunk): ResponseLoadSnapshotChunk {
        return ResponseLoadSnapshotChunk(
            chunk = obj.getChunk().toByteArray()
        )
    }

    /**
     * ByteString.copyFrom takes a snapshot of the array, so changing obj.chunk after this call
     * leaves the built message unchanged.
     */
    override fun convert(obj: ResponseLoadSnapshotChunk): Types.ResponseLoadSnapshotChunk {
        return Types.ResponseLoadSnapshotChunk.newBuilder()
            .setChunk(ByteString.copyFrom(obj.chunk))
            .build()
    }

}
