/*
 * Converts between the Kotlin SnapshotsRequest and the protobuf Types.SnapshotsRequest in both
 * directions, and supplies the descriptor, parser and default instance that ProtobufTypeMapper
 * requires.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class SnapshotsRequestJvmConverter : ProtobufTypeMapper<SnapshotsRequest, Types.SnapshotsRequest> {

    override val descriptor: Descriptors.Descriptor = Types.SnapshotsRequest.getDescriptor()
    override val parser: Parser<Types.SnapshotsRequest> = Types.SnapshotsRequest.parser()
    override val default: Types.SnapshotsRequest = Types.SnapshotsRequest.getDefaultInstance()

    /**
     * Builds a new SnapshotsRequest without reading any field of obj.
     */
    override fun convert(obj: Types.SnapshotsRequest): SnapshotsRequest {
        return SnapshotsRequest()

    }

    /**
     * Builds an empty protobuf message without reading obj, so it has the same content as default.
     */
    override fun convert(obj: SnapshotsRequest): Types.SnapshotsRequest {
        return Types.SnapshotsRequest.newBuilder().build()

    }

}
