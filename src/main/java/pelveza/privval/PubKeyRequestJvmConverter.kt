/*
 * Maps the public key request between its Kotlin form and the protobuf Types.PubKeyRequest by
 * copying chainId in each direction. The descriptor, parser and default give the mapper the
 * protobuf type's metadata.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PubKeyRequestJvmConverter : ProtobufTypeMapper<PubKeyRequest, Types.PubKeyRequest> {

    override val descriptor: Descriptors.Descriptor = Types.PubKeyRequest.getDescriptor()
    override val parser: Parser<Types.PubKeyRequest> = Types.PubKeyRequest.parser()
    override val default: Types.PubKeyRequest = Types.PubKeyRequest.getDefaultInstance()

    override fun convert(obj: Types.PubKeyRequest): PubKeyRequest {
        return PubKeyRequest(
            chainId = obj.chainId
        )
    }

    override fun convert(obj: PubKeyRequest): Types.PubKeyRequest {
        val builder = Types.PubKeyRequest.newBuilder()

        // Only chainId is set, so any other field on the fresh builder keeps its protobuf default.
        builder.setChainId(obj.chainId)

        return builder.build()
    }
}
