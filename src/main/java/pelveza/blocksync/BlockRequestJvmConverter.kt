/*
 * Maps BlockRequest to the protobuf-java message Types.BlockRequest and back, and exposes that
 * message's descriptor, parser and default instance. Each convert method copies height directly,
 * so a round trip keeps the value unchanged; for example, 42 becomes 42.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class BlockRequestJvmConverter : ProtobufTypeMapper<BlockRequest, Types.BlockRequest> {

    override val descriptor: Descriptors.Descriptor = Types.BlockRequest.getDescriptor()

    override val parser: Parser<Types.BlockRequest> = Types.BlockRequest.parser()

    override val default: Types.BlockRequest = Types.BlockRequest.getDefaultInstance()

    override fun convert(obj: Types.BlockRequest): BlockRequest {
        return BlockRequest(
            height = obj.height,
        )
    }

    /**
     * This builds through newBuilder() and build(), which produces a new immutable protobuf
     * message on each call.
     */
    override fun convert(obj: BlockRequest): Types.BlockRequest {
        val builder = Types.BlockRequest.newBuilder()
        builder.height = obj.height
        return builder.build()
    }
}
