/*
 * Converts ExtendedCommitInfo between the Kotlin model and its generated protobuf message in both
 * directions. It copies round directly and maps each vote through ExtendedVoteInfoConverter,
 * keeping the votes in their original order.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ExtendedCommitInfoJvmConverter : ProtobufTypeMapper<ExtendedCommitInfo, Types.ExtendedCommitInfo> {

    override val descriptor: Descriptors.Descriptor = Types.ExtendedCommitInfo.getDescriptor()
    override val parser: Parser<Types.ExtendedCommitInfo> = Types.ExtendedCommitInfo.parser()
    override val default: Types.ExtendedCommitInfo = Types.ExtendedCommitInfo.getDefaultInstance()

    override fun convert(obj: Types.ExtendedCommitInfo): ExtendedCommitInfo = with(obj) {
        return ExtendedCommitInfo(
            round = round,
            votes = votesList.map { ExtendedVoteInfoConverter.convert(it) },
        )
    }

    override fun convert(obj: ExtendedCommitInfo): Types.ExtendedCommitInfo = with(obj) {
        val builder = Types.ExtendedCommitInfo.newBuilder()

        builder.round = round
        // addAllVotes appends to the new builder's empty list. An empty votes list leaves the
        // repeated field empty, as in the default message.
        builder.addAllVotes(votes.map { ExtendedVoteInfoConverter.convert(it) })

        return builder.build()
    }

}
