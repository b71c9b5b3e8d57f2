/*
 * Converts a prepare-proposal request between a Kotlin model and its generated protobuf message,
 * in both directions. Reading copies each getter into the model constructor, and writing fills a
 * new builder with the same fields and then builds it. Byte fields are ByteString on the message
 * side and ByteArray on the model side. The nested last commit, the misbehavior list and the
 * timestamp go through their own converters. The descriptor, parser and default instance come from
 * the generated message to fulfil the ProtobufTypeMapper contract.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Declared open, so an object can extend it and add further interfaces without repeating the field
 * mapping.
 */
public open class RequestPrepareProposalJvmConverter : ProtobufTypeMapper<RequestPrepareProposal,
        Types.RequestPrepareProposal>
{
    public override val descriptor: Descriptors.Descriptor = Types.RequestPrepareProposal.getDescriptor()
    public override val parser: Parser<Types.RequestPrepareProposal> = Types.RequestPrepareProposal.parser()
    override val default: Types.RequestPrepareProposal =
        Types.RequestPrepareProposal.getDefaultInstance()

    /**
     * Protobuf getters return defaults rather than null: an unset localLastCommit arrives as its
     * default instance and an unset hash as an empty ByteString, so a missing dataHash becomes a
     * zero-length array. Each toByteArray call returns a fresh array, and txsList keeps its order,
     * so transactions [a, b] become the list [a, b].
     */
    override fun convert(obj: Types.RequestPrepareProposal): RequestPrepareProposal =
        RequestPrepareProposal(
            maxTxBytes = obj.maxTxBytes,
            txs = obj.txsList.map { it.toByteArray() },
            localLastCommit =
                ExtendedCommitInfoConverter.convert(obj.localLastCommit),
            byzantineValidators =
                obj.byzantineValidatorsList.map { MisbehaviorConverter.convert(it) },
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
     * also runs the setters on the builder and passes that same builder to build(). Inside each
     * map lambda, it names the list element and shadows the builder.
     */
    override fun convert(obj: RequestPrepareProposal): Types.RequestPrepareProposal = Types
        .RequestPrepareProposal.newBuilder().also {
            it.setMaxTxBytes(obj.maxTxBytes)
            // copyFrom copies each array, so later edits to obj.txs do not reach the message, and
            // an empty list adds no entries.
            it.addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
            it.setLocalLastCommit(ExtendedCommitInfoConverter.convert(obj.localLastCommit))
            it.addAllByzantineValidators(obj.byzantineValidators.map {
                MisbehaviorConverter.convert(it) })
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
