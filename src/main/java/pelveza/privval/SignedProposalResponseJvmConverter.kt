/*
 * Maps signed proposal responses both ways between the Kotlin model and the generated protobuf
 * message. In both directions the proposal field goes through ProposalConverter and the error
 * field through RemoteSignerErrorConverter, so nested mapping rules live in those objects.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.ProposalConverter

/**
 * SignedProposalResponseConverter extends this open class to reuse these mappings.
 */
open class SignedProposalResponseJvmConverter : ProtobufTypeMapper<SignedProposalResponse, Types.SignedProposalResponse> {
    override val descriptor: Descriptors.Descriptor = Types.SignedProposalResponse.getDescriptor()

    override val parser: Parser<Types.SignedProposalResponse> = Types.SignedProposalResponse.parser()

    override val default: Types.SignedProposalResponse = Types.SignedProposalResponse.getDefaultInstance()

    override fun convert(obj: Types.SignedProposalResponse): SignedProposalResponse =
        SignedProposalResponse(
            ProposalConverter.convert(obj.proposal),
            RemoteSignerErrorConverter.convert(obj.error)
        )

    override fun convert(obj: SignedProposalResponse): Types.SignedProposalResponse =
        Types.SignedProposalResponse.newBuilder()
            .also {
                // The builder receives both converted fields before build() runs.
                it.setProposal(ProposalConverter.convert(obj.proposal))
                it.setError(RemoteSignerErrorConverter.convert(obj.error))
            }.build()
}
