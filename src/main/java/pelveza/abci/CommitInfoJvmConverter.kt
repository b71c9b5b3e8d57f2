/*
 * Translates CommitInfo to and from the generated Types.CommitInfo message, delegating each vote
 * to VoteInfoConverter.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class CommitInfoJvmConverter : ProtobufTypeMapper<CommitInfo, Types.CommitInfo> {

    override val descriptor: Descriptors.Descriptor = Types.CommitInfo.getDescriptor()

    override val parser: Parser<Types.CommitInfo> = Types.CommitInfo.parser()

    override val default: Types.CommitInfo = Types.CommitInfo.getDefaultInstance()

    /**
     * Votes keep their order, and an absent repeated field reads as an empty list, which matches
     * the Kotlin default.
     */
    override fun convert(obj: Types.CommitInfo): CommitInfo {
        return CommitInfo(
            round = obj.round,
            votes = obj.votesList.map { VoteInfoConverter.convert(it) },
        )
    }

    override fun convert(obj: CommitInfo): Types.CommitInfo {
        val builder = Types.CommitInfo.newBuilder()
        builder.round = obj.round
        // addAllVotes appends to a builder that starts empty, so the result holds exactly
        // obj.votes.
        builder.addAllVotes(obj.votes.map { VoteInfoConverter.convert(it) })
        return builder.build()
    }
}
