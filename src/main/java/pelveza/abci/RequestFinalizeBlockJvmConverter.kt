/*
 * Converts an ABCI finalize-block request in both directions between the generated protobuf
 * message and the Kotlin model. The protobuf-to-model convert reads each field from the message.
 * It turns byte strings into byte arrays and hands the nested commit info, misbehavior entries and
 * timestamp to their own converters. The model-to-protobuf convert does the same in reverse
 * through a fresh builder. The default, descriptor and parser members give the mapper interface
 * the generated message's metadata. No state is kept between calls, so the two directions can run
 * in any order.
 */
package pelveza.abci

open class RequestFinalizeBlockJvmConverter : kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<pelveza.abci.RequestFinalizeBlock, pelveza.abci.Types.RequestFinalizeBlock> {

    override val default: pelveza.abci.Types.RequestFinalizeBlock = pelveza.abci.Types.RequestFinalizeBlock.getDefaultInstance()
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = pelveza.abci.Types.RequestFinalizeBlock.getDescriptor()
    override val parser: com.google.protobuf.Parser<pelveza.abci.Types.RequestFinalizeBlock> = pelveza.abci.Types.RequestFinalizeBlock.parser()

    /**
     * Unset proto3 fields read as their defaults. An unset bytes field therefore becomes an empty
     * array, and an unset commit is converted from the default CommitInfo instance rather than
     * null.
     */
    override  fun convert(obj: pelveza.abci.Types.RequestFinalizeBlock): pelveza.abci.RequestFinalizeBlock {
        // Each transaction ByteString is copied into its own byte array in list order, and an
        // empty list gives an empty list.
        val txs = obj.getTxsList().map { it.toByteArray() }
        val info = pelveza.abci.CommitInfoConverter.convert(obj.getDecidedLastCommit())
        val byzantineValidators = obj.getByzantineValidatorsList().map { pelveza.abci.MisbehaviorConverter.convert(it) }

        return pelveza.abci.RequestFinalizeBlock(
            txs = txs,
            decidedLastCommit = info,
            byzantineValidators = byzantineValidators,
            hash = obj.getHash().toByteArray(),
            height = obj.getHeight(),
            time = google.protobuf.TimestampConverter.convert(obj.getTime()),
            nextValidatorsHash = obj.getNextValidatorsHash().toByteArray(),
            proposerAddress = obj.getProposerAddress().toByteArray(),
            appHash = obj.getAppHash().toByteArray(),
            validatorsHash = obj.getValidatorsHash().toByteArray(),
            consensusHash = obj.getConsensusHash().toByteArray(),
            dataHash = obj.getDataHash().toByteArray(),
            evidenceHash = obj.getEvidenceHash().toByteArray(),
            lastBlockHash = obj.getLastBlockHash().toByteArray(),
            lastBlockPartSetTotal = obj.getLastBlockPartSetTotal(),
            lastBlockPartSetHash = obj.getLastBlockPartSetHash().toByteArray(),
            lastCommitHash = obj.getLastCommitHash().toByteArray(),
            lastResultsHash = obj.getLastResultsHash().toByteArray()
        )
    }

    /**
     * Builds a new message on every call and writes every model field, so no value carries over
     * from an earlier conversion.
     */
    override  fun convert(obj: pelveza.abci.RequestFinalizeBlock): pelveza.abci.Types.RequestFinalizeBlock {
        val builder = pelveza.abci.Types.RequestFinalizeBlock.newBuilder()

        // ByteString.copyFrom copies each array, so later changes to the model's arrays do not
        // reach the built message.
        builder.addAllTxs(obj.txs.map { com.google.protobuf.ByteString.copyFrom(it) })
        builder.setDecidedLastCommit(pelveza.abci.CommitInfoConverter.convert(obj.decidedLastCommit))
        builder.addAllByzantineValidators(obj.byzantineValidators.map { pelveza.abci.MisbehaviorConverter.convert(it) })
        builder.setHash(com.google.protobuf.ByteString.copyFrom(obj.hash))
        builder.setHeight(obj.height)
        builder.setTime(google.protobuf.TimestampConverter.convert(obj.time))
        builder.setNextValidatorsHash(com.google.protobuf.ByteString.copyFrom(obj.nextValidatorsHash))
        builder.setProposerAddress(com.google.protobuf.ByteString.copyFrom(obj.proposerAddress))
        builder.setAppHash(com.google.protobuf.ByteString.copyFrom(obj.appHash))
        builder.setValidatorsHash(com.google.protobuf.ByteString.copyFrom(obj.validatorsHash))
        builder.setConsensusHash(com.google.protobuf.ByteString.copyFrom(obj.consensusHash))
        builder.setDataHash(com.google.protobuf.ByteString.copyFrom(obj.dataHash))
        builder.setEvidenceHash(com.google.protobuf.ByteString.copyFrom(obj.evidenceHash))
        builder.setLastBlockHash(com.google.protobuf.ByteString.copyFrom(obj.lastBlockHash))
        // Numeric fields such as height and this part-set total pass through unchanged, with no
        // range check.
        builder.setLastBlockPartSetTotal(obj.lastBlockPartSetTotal)
        builder.setLastBlockPartSetHash(com.google.protobuf.ByteString.copyFrom(obj.lastBlockPartSetHash))
        builder.setLastCommitHash(com.google.protobuf.ByteString.copyFrom(obj.lastCommitHash))
        builder.setLastResultsHash(com.google.protobuf.ByteString.copyFrom(obj.lastResultsHash))

        return builder.build()
    }
}
