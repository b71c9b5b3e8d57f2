/*
 * Maps LastCommitInfo between its Kotlin form and the Types.LastCommitInfo protobuf message, in
 * both directions, copying the round and converting each vote through VoteInfoConverter.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class LastCommitInfoJvmConverter : ProtobufTypeMapper<LastCommitInfo, Types.LastCommitInfo> {
    override val descriptor: Descriptors.Descriptor = Types.LastCommitInfo.getDescriptor()

    override val parser: Parser<Types.LastCommitInfo> = Types.LastCommitInfo.parser()

    override val default: Types.LastCommitInfo = Types.LastCommitInfo.getDefaultInstance()

    /**
     * Votes are mapped element by element, so their order is kept and an empty votesList gives
     * empty votes.
     */
    override fun convert(obj: Types.LastCommitInfo): LastCommitInfo {
        return LastCommitInfo(
                round = obj.round,
                votes = obj.votesList.map { VoteInfoConverter.convert(it) }
        )
    }

    /**
     * Builds a new message each call; addAllVotes receives the converted votes in their original
     * order.
     */
    override fun convert(obj: LastCommitInfo): Types.LastCommitInfo {
        return Types.LastCommitInfo.newBuilder()
                .setRound(obj.round)
                .addAllVotes(obj.votes.map { VoteInfoConverter.convert(it) })
                .build()
    }
}
