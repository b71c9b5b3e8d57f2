/*
 * Maps the field-less PexRequest to and from Pex.PexRequest; with nothing to copy, each direction
 * ignores its input and builds a fresh empty message.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PexRequestJvmConverter : ProtobufTypeMapper<PexRequest, Pex.PexRequest> {

    override val descriptor: Descriptors.Descriptor = Pex.PexRequest.getDescriptor()

    override val parser: Parser<Pex.PexRequest> = Pex.PexRequest.parser()

    override val default: Pex.PexRequest = Pex.PexRequest.getDefaultInstance()

    /**
     * Each call returns a new instance, which is not equal to any other since PexRequest is not a
     * data class.
     */
    override fun convert(obj: Pex.PexRequest): PexRequest {
        return PexRequest()
    }

    override fun convert(obj: PexRequest): Pex.PexRequest {
        return Pex.PexRequest.newBuilder().build()
    }
}
