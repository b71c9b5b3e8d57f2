/*
 * Maps a proposal signing request between its Kotlin value and the generated protobuf message,
 * copying chainId directly and handing the nested proposal to ProposalConverter in both
 * directions, so proposal field changes belong there.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.ProposalConverter

open class SignProposalRequestJvmConverter: ProtobufTypeMapper<SignProposalRequest, Types.SignProposalRequest> {

    override val descriptor: Descriptors.Descriptor = Types.SignProposalRequest.getDescriptor()
    override val parser: Parser<Types.SignProposalRequest> = Types.SignProposalRequest.parser()
    override val default: Types.SignProposalRequest = Types.SignProposalRequest.getDefaultInstance()

    /**
     * An unset proposal still reaches ProposalConverter, because the protobuf getter returns the
     * default Proposal message.
     */
    override fun convert(obj: Types.SignProposalRequest): SignProposalRequest {
        return SignProposalRequest(proposal = ProposalConverter.convert(obj.proposal), chainId = obj.chainId)
    }

    override fun convert(obj: SignProposalRequest): Types.SignProposalRequest {
        return Types.SignProposalRequest.newBuilder().apply {
            proposal = ProposalConverter.convert(obj.proposal)
            chainId = obj.chainId
        }.build()
    }

}
