/*
 * Maps the protobuf-generated Types.ResponseApplySnapshotChunk message to the Kotlin
 * ResponseApplySnapshotChunk and back, and supplies the descriptor, parser and default instance
 * that ProtobufTypeMapper requires. The result enum is matched across the two types by its numeric
 * value. Refetch chunk entries go through the library's asKotlinType/asJavaType conversions, and
 * reject senders are copied into a new list unchanged.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class ResponseApplySnapshotChunkJvmConverter : ProtobufTypeMapper<ResponseApplySnapshotChunk, Types.ResponseApplySnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseApplySnapshotChunk.getDescriptor()

    override val parser: Parser<Types.ResponseApplySnapshotChunk> = Types.ResponseApplySnapshotChunk.parser()

    override val default: Types.ResponseApplySnapshotChunk = Types.ResponseApplySnapshotChunk.getDefaultInstance()

    override fun convert(obj: Types.ResponseApplySnapshotChunk): ResponseApplySnapshotChunk {
        // The enum is looked up by number, not by name, so both enum types must give each outcome
        // the same number.
        val result = ResponseApplySnapshotChunk.Result.forNumber(obj.result.number)
        val refetchChunksList = obj.refetchChunksList.map { it.asKotlinType }
        // The identity map only copies the elements, in order, into a new list.
        val rejectSendersList = obj.rejectSendersList.asSequence().map { it }.toList()

        return ResponseApplySnapshotChunk(result, refetchChunksList, rejectSendersList)
    }

    override fun convert(obj: ResponseApplySnapshotChunk): Types.ResponseApplySnapshotChunk {
        return Types.ResponseApplySnapshotChunk.newBuilder().also {
            it.result = Types.ResponseApplySnapshotChunk.Result.forNumber(obj.result.number)
            it.addAllRefetchChunks(obj.refetchChunks.map { it.asJavaType })
            // Add-all calls append to the builder's lists, and each new builder starts empty.
            it.addAllRejectSenders(obj.rejectSenders.asSequence().map { it }.toList())
        }.build()
    }
}
