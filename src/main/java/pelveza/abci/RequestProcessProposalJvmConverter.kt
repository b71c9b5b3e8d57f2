/*
 * Converts a process-proposal request between a Kotlin model and its generated protobuf message,
 * in both directions. Reading copies each getter into the model constructor, and writing fills a
 * new builder with the same fields before building it. Bytes move between ByteString and
 * ByteArray. The proposed last commit, the misbehavior list and the timestamp go through their own
 * converters.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Declared open, so the singleton RequestProcessProposalConverter object can extend it and inherit
 * the whole mapping.
 */
public open class RequestProcessProposalJvmConverter : ProtobufTypeMapper<RequestProcessProposal,
        Types.RequestProcessProposal>
{
    public override val descriptor: Descriptors.Descriptor = Types.RequestProcessProposal.getDescriptor()
    public override val parser: Parser<Types.RequestProcessProposal> = Types
        .RequestProcessProposal.parser()
    override val default: Types.RequestProcessProposal =
        Types.RequestProcessProposal.getDefaultInstance()

    /**
     * Unset message fields come back as default instances and unset bytes as empty ByteStrings,
     * never null, so a missing hash yields a zero-length array. Transaction order is kept: txs [a,
     * b] become a two-element list [a, b] of fresh arrays.
     */
    override fun convert(obj: Types.RequestProcessProposal): RequestProcessProposal =
        RequestProcessProposal(
            txs = obj.txsList.map { it.toByteArray() },
            proposedLastCommit = CommitInfoConverter.convert(obj.proposedLastCommit),
            byzantineValidators = obj.byzantineValidatorsList.map {
                MisbehaviorConverter.convert(it) },
            hash = obj.hash.toByteArray(),
            height = obj.height,
            time = TimestampConverter.convert(obj.time),
            nextValidatorsHash = obj.nextValidatorsHash.toByteArray(),
            proposerAddress = obj.proposerAddress.toByteArray(),
            appHash = obj.appHash.toByteArray(),
            validatorsHash = obj.validatorsHash.toByteArray(),
            consensusHash = obj.consensusHash.toByteArray(),
            dataHash = obj.dataHash.toByteArray(),
            evidenceHash = obj.evidenceHash.toByteArray(),
            lastBlockHash = obj.lastBlockHash.toByteArray(),
            lastBlockPartSetTotal = obj.lastBlockPartSetTotal,
            lastBlockPartSetHash = obj.lastBlockPartSetHash.toByteArray(),
            lastCommitHash = obj.lastCommitHash.toByteArray(),
            lastResultsHash = obj.lastResultsHash.toByteArray()
        )

    /**
     * also passes the filled builder to build(). Inside each map lambda, it names the list element
     * and shadows the builder.
     */
    override fun convert(obj: RequestProcessProposal): Types.RequestProcessProposal = Types
        .RequestProcessProposal.newBuilder().also {
            // copyFrom copies each array, so later edits to obj.txs do not change the message, and
            // an empty list adds nothing.
            it.addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
            it.setProposedLastCommit(CommitInfoConverter.convert(obj.proposedLastCommit))
            it.addAllByzantineValidators(obj.byzantineValidators.map {
                MisbehaviorConverter.convert(it) })
            // The proposal hash is copied like every other bytes field, and an empty array gives
            // an empty ByteString.
            it.setHash(ByteString.copyFrom(obj.hash))
            it.setHeight(obj.height)
            it.setTime(TimestampConverter.convert(obj.time))
            it.setNextValidatorsHash(ByteString.copyFrom(obj.nextValidatorsHash))
            it.setProposerAddress(ByteString.copyFrom(obj.proposerAddress))
            it.setAppHash(ByteString.copyFrom(obj.appHash))
            it.setValidatorsHash(ByteString.copyFrom(obj.validatorsHash))
            it.setConsensusHash(ByteString.copyFrom(obj.consensusHash))
            it.setDataHash(ByteString.copyFrom(obj.dataHash))
            it.setEvidenceHash(ByteString.copyFrom(obj.evidenceHash))
            it.setLastBlockHash(ByteString.copyFrom(obj.lastBlockHash))
            it.setLastBlockPartSetTotal(obj.lastBlockPartSetTotal)
            it.setLastBlockPartSetHash(ByteString.copyFrom(obj.lastBlockPartSetHash))
            it.setLastCommitHash(ByteString.copyFrom(obj.lastCommitHash))
            it.setLastResultsHash(ByteString.copyFrom(obj.lastResultsHash))
        }.build()
}
