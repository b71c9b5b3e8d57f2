/*
 * Maps the Kotlin RequestListSnapshots type to and from the generated Types.RequestListSnapshots
 * protobuf message, taking the default instance, parser and descriptor directly from the generated
 * class.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestListSnapshotsJvmConverter: ProtobufTypeMapper<RequestListSnapshots, Types.RequestListSnapshots> {

    override val default: Types.RequestListSnapshots = Types.RequestListSnapshots.getDefaultInstance()
    override val parser: Parser<Types.RequestListSnapshots> = Types.RequestListSnapshots.parser()
    override val descriptor: Descriptors.Descriptor = Types.RequestListSnapshots.getDescriptor()

    /**
     * Reads no field of obj and returns a new RequestListSnapshots on each call.
     */
    override fun convert(obj: Types.RequestListSnapshots): RequestListSnapshots {
        return RequestListSnapshots()
    }

    /**
     * The builder block sets nothing, so the built message holds only default values.
     */
    override fun convert(obj: RequestListSnapshots): Types.RequestListSnapshots {
        return Types.RequestListSnapshots.newBuilder().apply {
            }.build()
    }
}
