/*
 * Maps ResponseListSnapshots to and from the generated Types.ResponseListSnapshots, converting
 * each element with SnapshotConverter. It also supplies the message's descriptor, parser and
 * default instance.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseListSnapshotsJvmConverter : ProtobufTypeMapper<ResponseListSnapshots, Types.ResponseListSnapshots> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseListSnapshots.getDescriptor()

    override val parser: Parser<Types.ResponseListSnapshots> = Types.ResponseListSnapshots.parser()

    override val default: Types.ResponseListSnapshots = Types.ResponseListSnapshots.getDefaultInstance()

    override fun convert(obj: Types.ResponseListSnapshots): ResponseListSnapshots {
        return ResponseListSnapshots(
            snapshots = obj.snapshotsList.map { SnapshotConverter.convert(it) },
        )
    }

    override fun convert(obj: ResponseListSnapshots): Types.ResponseListSnapshots {
        val builder = Types.ResponseListSnapshots.newBuilder()
        // All converted snapshots are appended in list order with a single addAllSnapshots call.
        builder.addAllSnapshots(obj.snapshots.map { SnapshotConverter.convert(it) })
        return builder.build()
    }
}
