/*
 * Converts the consensus Message wrapper to and from its protobuf form, which carries one of nine
 * payload kinds. In each direction the code picks the payload that is present and passes it to
 * that payload's own converter object. It then wraps or sets the result. Decoding picks the branch
 * by the protobuf oneof case number, and encoding picks it by the SumOneOf subtype.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MessageJvmConverter : ProtobufTypeMapper<Message, Types.Message> {

    override val descriptor: Descriptors.Descriptor = Types.Message.getDescriptor()
    override val parser: Parser<Types.Message> = Types.Message.parser()
    override val default: Types.Message = Types.Message.getDefaultInstance()

    /**
     * The map holds lambdas instead of converted values, so only the branch for the set case runs.
     * Eager values would convert every payload, including unset ones. For example, when the case
     * number is 6, only the VoteConverter lambda runs.
     */
    override fun convert(obj: Types.Message): Message {
        // Keyed by oneof field number; an unset oneof has no entry and fails the lookup
        return Message(
            mapOf<Int, () -> Message.SumOneOf>(
                1 to { Message.SumOneOf.NewRoundStep(NewRoundStepConverter.convert(obj.newRoundStep)) },
                2 to { Message.SumOneOf.NewValidBlock(NewValidBlockConverter.convert(obj.newValidBlock)) },
                3 to { Message.SumOneOf.Proposal(ProposalConverter.convert(obj.proposal)) },
                4 to { Message.SumOneOf.ProposalPol(ProposalPOLConverter.convert(obj.proposalPol)) },
                5 to { Message.SumOneOf.BlockPart(BlockPartConverter.convert(obj.blockPart)) },
                6 to { Message.SumOneOf.Vote(VoteConverter.convert(obj.vote)) },
                7 to { Message.SumOneOf.HasVote(HasVoteConverter.convert(obj.hasVote)) },
                8 to { Message.SumOneOf.VoteSetMaj23(VoteSetMaj23Converter.convert(obj.voteSetMaj23)) },
                9 to { Message.SumOneOf.VoteSetBits(VoteSetBitsConverter.convert(obj.voteSetBits)) },
            ).getValue(obj.sumCase.number)()
        )
    }

    override fun convert(obj: Message): Types.Message {
        return Types.Message.newBuilder()
            .also {
                // The is checks smart-cast obj.sum, which makes .value readable in each branch.
                // Any subtype not listed falls to else and throws.
                when (obj.sum) {
                    is Message.SumOneOf.NewRoundStep -> it.setNewRoundStep(NewRoundStepConverter.convert(obj.sum.value))
                    is Message.SumOneOf.NewValidBlock -> it.setNewValidBlock(NewValidBlockConverter.convert(obj.sum.value))
                    is Message.SumOneOf.Proposal -> it.setProposal(ProposalConverter.convert(obj.sum.value))
                    is Message.SumOneOf.ProposalPol -> it.setProposalPol(ProposalPOLConverter.convert(obj.sum.value))
                    is Message.SumOneOf.BlockPart -> it.setBlockPart(BlockPartConverter.convert(obj.sum.value))
                    is Message.SumOneOf.Vote -> it.setVote(VoteConverter.convert(obj.sum.value))
                    is Message.SumOneOf.HasVote -> it.setHasVote(HasVoteConverter.convert(obj.sum.value))
                    is Message.SumOneOf.VoteSetMaj23 -> it.setVoteSetMaj23(VoteSetMaj23Converter.convert(obj.sum.value))
                    is Message.SumOneOf.VoteSetBits -> it.setVoteSetBits(VoteSetBitsConverter.convert(obj.sum.value))
                    else -> throw IllegalArgumentException()
                }
            }
            .build()
    }

}
