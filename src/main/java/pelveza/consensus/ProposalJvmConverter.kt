package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ProposalJvmConverter : ProtobufTypeMapper<Proposal, Types.Proposal> {

    override val descriptor: Descriptors.Descriptor = Types.Proposal.getDescriptor()

    override val parser: Parser<Types.Proposal> = Types.Proposal.parser()

    override val default: Types.Proposal = Types.Proposal.getDefaultInstance()

    override fun convert(obj: Types.Proposal) = Proposal(
            proposal = pelveza.types.ProposalConverter.convert(obj.proposal)
    )

    /**
     * Builds a new Types.Proposal from the Kotlin object; build() returns an immutable message.
     */
    override fun convert(obj: Proposal): Types.Proposal = run {
        val builder = Types.Proposal.newBuilder()
        // The nested proposal goes through pelveza.types.ProposalConverter, because only that
        // converter knows the inner message; let only scopes the value.
        obj.proposal.let{ builder.setProposal(pelveza.types.ProposalConverter.convert(it)) }
        builder.build()
    }

}
