/*
 * Maps between the Kotlin DuplicateVoteEvidence value and its generated protobuf message in both
 * directions. Both convert overloads hand the two nested votes to VoteConverter and the timestamp
 * to TimestampConverter, and copy the two power fields directly. The descriptor, parser and
 * default members expose the generated message's own metadata.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class DuplicateVoteEvidenceJvmConverter : ProtobufTypeMapper<DuplicateVoteEvidence, Types.DuplicateVoteEvidence> {

    override val descriptor: Descriptors.Descriptor = Types.DuplicateVoteEvidence.getDescriptor()
    override val parser: Parser<Types.DuplicateVoteEvidence> = Types.DuplicateVoteEvidence.parser()
    override val default: Types.DuplicateVoteEvidence = Types.DuplicateVoteEvidence.getDefaultInstance()

    override fun convert(obj: Types.DuplicateVoteEvidence): DuplicateVoteEvidence =
        DuplicateVoteEvidence(
            voteA = VoteConverter.convert(obj.voteA),
            voteB = VoteConverter.convert(obj.voteB),
            totalVotingPower = obj.totalVotingPower,
            validatorPower = obj.validatorPower,
            timestamp = TimestampConverter.convert(obj.timestamp)
        )

    /**
     * Inside run, the bare totalVotingPower and validatorPower assignments go to the builder's
     * property setters.
     */
    override fun convert(obj: DuplicateVoteEvidence): Types.DuplicateVoteEvidence =
        Types.DuplicateVoteEvidence.newBuilder().run {
            setVoteA(VoteConverter.convert(obj.voteA))
            setVoteB(VoteConverter.convert(obj.voteB))
            totalVotingPower = obj.totalVotingPower
            validatorPower = obj.validatorPower
            setTimestamp(TimestampConverter.convert(obj.timestamp))

            // build() is the run block's last expression, so the finished message is what convert
            // returns.
            build()
        }

}
