/*
 * Translates between the Kotlin Request model and the generated protobuf Types.Request message, in
 * both directions, one case of the request oneof at a time. Reading a protobuf message picks the
 * set oneof case by its field number and passes that sub-message to the matching per-case
 * converter object. Writing goes the other way: it matches the Kotlin ValueOneOf subtype and sets
 * the same field on a fresh builder. Each case is handed to its own Request...Converter, so this
 * class only routes values and never reads the inner fields. The descriptor, parser and default
 * instance give the mapper interface the generated message's metadata.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Declared open so a subclass can override either direction. It holds no state of its own, so one
 * instance can serve any number of calls.
 */
open class RequestJvmConverter : ProtobufTypeMapper<Request, Types.Request> {

    override val descriptor: Descriptors.Descriptor = Types.Request.getDescriptor()
    override val parser: Parser<Types.Request> = Types.Request.parser()

    /**
     * getDefaultInstance returns the generated message's shared, immutable empty instance, which
     * has no oneof case set.
     */
    override val default: Types.Request = Types.Request.getDefaultInstance()

    override fun convert(obj: Types.Request): Request {
        // The map is rebuilt on every call, but each value is a lambda, so only the converter for
        // the selected case runs and reads its sub-message. valueCase.number is the proto field
        // number of the set case. For example, a message with checkTx set yields 7, and the entry
        // for 7 builds ValueOneOf.CheckTx through RequestCheckTxConverter. getValue throws
        // NoSuchElementException for any number that has no key. That includes the unset case,
        // number 0, and the field numbers 6, 8 and 9, which have no entry here.
        return Request(
            // keyed by the oneof field number
            mapOf<Int, () -> Request.ValueOneOf>(
                1 to { Request.ValueOneOf.Echo(RequestEchoConverter.convert(obj.echo)) },
                2 to { Request.ValueOneOf.Flush(RequestFlushConverter.convert(obj.flush)) },
                3 to { Request.ValueOneOf.Info(RequestInfoConverter.convert(obj.info)) },
                4 to { Request.ValueOneOf.InitChain(RequestInitChainConverter.convert(obj.initChain)) },
                5 to { Request.ValueOneOf.Query(RequestQueryConverter.convert(obj.query)) },
                7 to { Request.ValueOneOf.CheckTx(RequestCheckTxConverter.convert(obj.checkTx)) },
                10 to { Request.ValueOneOf.Commit(RequestCommitConverter.convert(obj.commit)) },
                11 to { Request.ValueOneOf.ListSnapshots(RequestListSnapshotsConverter.convert(obj.listSnapshots)) },
                12 to { Request.ValueOneOf.OfferSnapshot(RequestOfferSnapshotConverter.convert(obj.offerSnapshot)) },
                13 to { Request.ValueOneOf.LoadSnapshotChunk(RequestLoadSnapshotChunkConverter.convert(obj.loadSnapshotChunk)) },
                14 to { Request.ValueOneOf.ApplySnapshotChunk(RequestApplySnapshotChunkConverter.convert(obj.applySnapshotChunk)) },
                15 to { Request.ValueOneOf.PrepareProposal(RequestPrepareProposalConverter.convert(obj.prepareProposal)) },
                16 to { Request.ValueOneOf.ProcessProposal(RequestProcessProposalConverter.convert(obj.processProposal)) },
                17 to { Request.ValueOneOf.ExtendVote(RequestExtendVoteConverter.convert(obj.extendVote)) },
                18 to { Request.ValueOneOf.VerifyVoteExtension(RequestVerifyVoteExtensionConverter.convert(obj.verifyVoteExtension)) },
                19 to { Request.ValueOneOf.FinalizeBlock(RequestFinalizeBlockConverter.convert(obj.finalizeBlock)) },
                20 to { Request.ValueOneOf.BeginBlock(RequestBeginBlockConverter.convert(obj.beginBlock)) },
                21 to { Request.ValueOneOf.DeliverTx(RequestDeliverTxConverter.convert(obj.deliverTx)) },
                22 to { Request.ValueOneOf.EndBlock(RequestEndBlockConverter.convert(obj.endBlock)) },
                23 to { Request.ValueOneOf.LoadLatest(RequestLoadLatestConverter.convert(obj.loadLatest)) },
            ).getValue(obj.valueCase.number)()
        )
    }

    override fun convert(obj: Request): Types.Request {
        // A fresh builder has no oneof case set, so the single setter chosen below decides which
        // case the built message carries.
        return Types.Request.newBuilder()
            .apply {
                // Inside each branch, obj.value is smart-cast to the matched subtype, so
                // obj.value.value is that case's payload. The else branch throws
                // IllegalArgumentException for any ValueOneOf subtype not listed. A new case must
                // therefore appear both here and in the map above to convert in both directions.
                when (obj.value) {
                    is Request.ValueOneOf.Echo-> setEcho(RequestEchoConverter.convert(obj.value.value))
                    is Request.ValueOneOf.Flush-> setFlush(RequestFlushConverter.convert(obj.value.value))
                    is Request.ValueOneOf.Info-> setInfo(RequestInfoConverter.convert(obj.value.value))
                    is Request.ValueOneOf.InitChain-> setInitChain(RequestInitChainConverter.convert(obj.value.value))
                    is Request.ValueOneOf.Query-> setQuery(RequestQueryConverter.convert(obj.value.value))
                    is Request.ValueOneOf.CheckTx-> setCheckTx(RequestCheckTxConverter.convert(obj.value.value))
                    is Request.ValueOneOf.Commit-> setCommit(RequestCommitConverter.convert(obj.value.value))
                    is Request.ValueOneOf.ListSnapshots-> setListSnapshots(RequestListSnapshotsConverter.convert(obj.value.value))
                    is Request.ValueOneOf.OfferSnapshot-> setOfferSnapshot(RequestOfferSnapshotConverter.convert(obj.value.value))
                    is Request.ValueOneOf.LoadSnapshotChunk-> setLoadSnapshotChunk(RequestLoadSnapshotChunkConverter.convert(obj.value.value))
                    is Request.ValueOneOf.ApplySnapshotChunk-> setApplySnapshotChunk(RequestApplySnapshotChunkConverter.convert(obj.value.value))
                    is Request.ValueOneOf.PrepareProposal-> setPrepareProposal(RequestPrepareProposalConverter.convert(obj.value.value))
                    is Request.ValueOneOf.ProcessProposal-> setProcessProposal(RequestProcessProposalConverter.convert(obj.value.value))
                    is Request.ValueOneOf.ExtendVote-> setExtendVote(RequestExtendVoteConverter.convert(obj.value.value))
                    is Request.ValueOneOf.VerifyVoteExtension-> setVerifyVoteExtension(RequestVerifyVoteExtensionConverter.convert(obj.value.value))
                    is Request.ValueOneOf.FinalizeBlock-> setFinalizeBlock(RequestFinalizeBlockConverter.convert(obj.value.value))
                    is Request.ValueOneOf.BeginBlock-> setBeginBlock(RequestBeginBlockConverter.convert(obj.value.value))
                    is Request.ValueOneOf.DeliverTx-> setDeliverTx(RequestDeliverTxConverter.convert(obj.value.value))
                    is Request.ValueOneOf.EndBlock-> setEndBlock(RequestEndBlockConverter.convert(obj.value.value))
                    is Request.ValueOneOf.LoadLatest-> setLoadLatest(RequestLoadLatestConverter.convert(obj.value.value))
                    else -> throw IllegalArgumentException()
                }
            }
            .build()
    }
}
