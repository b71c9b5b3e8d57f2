/*
 * Translates in both directions between RequestVerifyVoteExtension and the protobuf-java
 * Types.RequestVerifyVoteExtension. It also exposes that message's descriptor, parser and default
 * instance to the converter layer.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestVerifyVoteExtensionJvmConverter : ProtobufTypeMapper<RequestVerifyVoteExtension, Types.RequestVerifyVoteExtension> {

    override val descriptor: Descriptors.Descriptor = Types.RequestVerifyVoteExtension.getDescriptor()

    override val parser: Parser<Types.RequestVerifyVoteExtension> = Types.RequestVerifyVoteExtension.parser()

    override val default: Types.RequestVerifyVoteExtension = Types.RequestVerifyVoteExtension.getDefaultInstance()

    /**
     * Each ByteString field is copied out with toByteArray, so the result shares no arrays with
     * obj. An unset bytes field becomes an empty array.
     */
    override fun convert(obj: Types.RequestVerifyVoteExtension): RequestVerifyVoteExtension {
        return RequestVerifyVoteExtension(
            hash = obj.hash.toByteArray(),
            validatorAddress = obj.validatorAddress.toByteArray(),
            height = obj.height,
            voteExtension = obj.voteExtension.toByteArray(),
        )
    }

    override fun convert(obj: RequestVerifyVoteExtension): Types.RequestVerifyVoteExtension {
        // Each ByteArray is copied with ByteString.copyFrom before it is set, so later changes to
        // obj's arrays do not affect the built message.
        val builder = Types.RequestVerifyVoteExtension.newBuilder()
        builder.hash = ByteString.copyFrom(obj.hash)
        builder.validatorAddress = ByteString.copyFrom(obj.validatorAddress)
        builder.height = obj.height
        builder.voteExtension = ByteString.copyFrom(obj.voteExtension)
        return builder.build()
    }
}
