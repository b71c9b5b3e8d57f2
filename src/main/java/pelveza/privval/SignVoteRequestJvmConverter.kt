/*
 * Maps vote-signing requests both ways between the Kotlin SignVoteRequest and its generated
 * protobuf message, handing the vote to VoteConverter and copying chainId as is.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.VoteConverter

@Suppress("FunctionName", "ClassName")
open class SignVoteRequestJvmConverter : ProtobufTypeMapper<SignVoteRequest, Types.SignVoteRequest> {

    /**
     * Descriptor, parser and default all come from the generated message class.
     */
    override val descriptor: Descriptors.Descriptor = Types.SignVoteRequest.getDescriptor()
    override val parser: Parser<Types.SignVoteRequest> = Types.SignVoteRequest.parser()
    override val default: Types.SignVoteRequest = Types.SignVoteRequest.getDefaultInstance()

    override fun convert(obj: Types.SignVoteRequest): SignVoteRequest {
        return SignVoteRequest(
            vote = VoteConverter.convert(obj.vote),
            chainId = obj.chainId
        )
    }

    override fun convert(obj: SignVoteRequest): Types.SignVoteRequest {
        // Inside run the builder is the receiver, so these assignments set builder fields before
        // build returns the message.
        return Types.SignVoteRequest.newBuilder().run {
            vote = VoteConverter.convert(obj.vote)
            chainId = obj.chainId
            build()
        }
    }

}
