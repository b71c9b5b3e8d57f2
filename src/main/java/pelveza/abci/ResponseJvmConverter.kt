/*
 * Converts a Response between its Kotlin form and the protobuf-generated Types.Response message,
 * in both directions, by dispatching on which single variant of the message's oneof is set. Each
 * variant's inner message is passed to its own per-variant converter object, whose matching
 * convert overload handles that payload. The results are wrapped back into the target's oneof.
 * Both directions cover the same twenty-one variants, so a value converted one way and back keeps
 * its variant. An unset or unlisted variant throws an exception rather than producing a result
 * with no payload.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * The class is open, so a subclass can override either convert direction or the protobuf metadata
 * below while keeping the other members.
 */
open class ResponseJvmConverter : ProtobufTypeMapper<Response, Types.Response> {
  
  /**
   * The descriptor is read from the generated message class when each instance is constructed; it
   * describes the message schema this mapper handles.
   */
  override val descriptor: Descriptors.Descriptor = Types.Response.getDescriptor()
  /**
   * The generated parser can decode raw bytes into a Types.Response, which the first convert
   * overload can then turn into a Response.
   */
  override val parser: Parser<Types.Response> = Types.Response.parser()
  /**
   * A protobuf default instance has every field unset, so its valueCase is VALUE_NOT_SET. Passing
   * this default to the first convert overload therefore reaches the else branch and throws.
   */
  override val default: Types.Response = Types.Response.getDefaultInstance()

  /**
   * Reads only the sub-message named by valueCase and ignores the other oneof getters. For
   * example, a message built with setEcho reports ECHO, so only obj.echo is converted and wrapped
   * in Response.ValueOneOf.Echo.
   */
  override fun convert(obj: Types.Response): Response {
    return Response(
      when (obj.valueCase) {
        // Each branch pairs one ValueCase constant with the wrapper of the same name and the
        // converter of the same name. A new variant needs a matching branch here and in the
        // reverse overload.
        Types.Response.ValueCase.EXCEPTION -> Response.ValueOneOf.Exception(
          ResponseExceptionConverter.convert(obj.exception)
        )
        Types.Response.ValueCase.ECHO -> Response.ValueOneOf.Echo(
          ResponseEchoConverter.convert(obj.echo)
        )
        Types.Response.ValueCase.FLUSH -> Response.ValueOneOf.Flush(
          ResponseFlushConverter.convert(obj.flush)
        )
        Types.Response.ValueCase.INFO -> Response.ValueOneOf.Info(
          ResponseInfoConverter.convert(obj.info)
        )
        Types.Response.ValueCase.INIT_CHAIN -> Response.ValueOneOf.InitChain(
          ResponseInitChainConverter.convert(obj.initChain)
        )
        Types.Response.ValueCase.QUERY -> Response.ValueOneOf.Query(
          ResponseQueryConverter.convert(obj.query)
        )
        Types.Response.ValueCase.CHECK_TX -> Response.ValueOneOf.CheckTx(
          ResponseCheckTxConverter.convert(obj.checkTx)
        )
        Types.Response.ValueCase.COMMIT -> Response.ValueOneOf.Commit(
          ResponseCommitConverter.convert(obj.commit)
        )
        Types.Response.ValueCase.LIST_SNAPSHOTS -> Response.ValueOneOf.ListSnapshots(
          ResponseListSnapshotsConverter.convert(obj.listSnapshots)
        )
        Types.Response.ValueCase.OFFER_SNAPSHOT -> Response.ValueOneOf.OfferSnapshot(
          ResponseOfferSnapshotConverter.convert(obj.offerSnapshot)
        )
        Types.Response.ValueCase.LOAD_SNAPSHOT_CHUNK -> Response.ValueOneOf.LoadSnapshotChunk(
          ResponseLoadSnapshotChunkConverter.convert(obj.loadSnapshotChunk)
        )
        Types.Response.ValueCase.APPLY_SNAPSHOT_CHUNK -> Response.ValueOneOf.ApplySnapshotChunk(
          ResponseApplySnapshotChunkConverter.convert(obj.applySnapshotChunk)
        )
        Types.Response.ValueCase.PREPARE_PROPOSAL -> Response.ValueOneOf.PrepareProposal(
          ResponsePrepareProposalConverter.convert(obj.prepareProposal)
        )
        Types.Response.ValueCase.PROCESS_PROPOSAL -> Response.ValueOneOf.ProcessProposal(
          ResponseProcessProposalConverter.convert(obj.processProposal)
        )
        Types.Response.ValueCase.EXTEND_VOTE -> Response.ValueOneOf.ExtendVote(
          ResponseExtendVoteConverter.convert(obj.extendVote)
        )
        Types.Response.ValueCase.VERIFY_VOTE_EXTENSION -> Response.ValueOneOf.VerifyVoteExtension(
          ResponseVerifyVoteExtensionConverter.convert(obj.verifyVoteExtension)
        )
        // FINALIZE_BLOCK and the BEGIN_BLOCK, DELIVER_TX and END_BLOCK branches that follow are
        // all handled the same way, each by its own converter, with no shared state between
        // branches.
        Types.Response.ValueCase.FINALIZE_BLOCK -> Response.ValueOneOf.FinalizeBlock(
          ResponseFinalizeBlockConverter.convert(obj.finalizeBlock)
        )
        Types.Response.ValueCase.BEGIN_BLOCK -> Response.ValueOneOf.BeginBlock(
          ResponseBeginBlockConverter.convert(obj.beginBlock)
        )
        Types.Response.ValueCase.DELIVER_TX -> Response.ValueOneOf.DeliverTx(
          ResponseDeliverTxConverter.convert(obj.deliverTx)
        )
        Types.Response.ValueCase.END_BLOCK -> Response.ValueOneOf.EndBlock(
          ResponseEndBlockConverter.convert(obj.endBlock)
        )
        // LOAD_LATEST is the last listed case; any other valueCase number, including the unset
        // case, falls through to the exception below.
        Types.Response.ValueCase.LOAD_LATEST -> Response.ValueOneOf.LoadLatest(
          ResponseLoadLatestConverter.convert(obj.loadLatest)
        )
        // An unset or unknown case has no entry in the case-number lookup
        else -> throw NoSuchElementException("Key ${obj.valueCase.number} is missing in the map.")
      }
    )
  }

  /**
   * Builds a fresh message and calls exactly one oneof setter, chosen by the runtime type of
   * obj.value. Setting one member of a protobuf oneof clears the others, and only one branch runs
   * here, so the built message reports that single variant.
   */
  override fun convert(obj: Response): Types.Response {
    // The builder is created anew on each call, so no state carries over between conversions.
    return Types.Response.newBuilder()
      .apply {
        // Inside apply the builder is the receiver, so each setter call targets it. A value
        // matching none of the listed subtypes reaches the else branch, which throws
        // IllegalArgumentException with no message before build is called.
        when (val value = obj.value) {
          is Response.ValueOneOf.Exception -> setException(
            ResponseExceptionConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.Echo -> setEcho(
            ResponseEchoConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.Flush -> setFlush(
            ResponseFlushConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.Info -> setInfo(
            ResponseInfoConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.InitChain -> setInitChain(
            ResponseInitChainConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.Query -> setQuery(
            ResponseQueryConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.CheckTx -> setCheckTx(
            ResponseCheckTxConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.Commit -> setCommit(
            ResponseCommitConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.ListSnapshots -> setListSnapshots(
            ResponseListSnapshotsConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.OfferSnapshot -> setOfferSnapshot(
            ResponseOfferSnapshotConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.LoadSnapshotChunk -> setLoadSnapshotChunk(
            ResponseLoadSnapshotChunkConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.ApplySnapshotChunk -> setApplySnapshotChunk(
            ResponseApplySnapshotChunkConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.PrepareProposal -> setPrepareProposal(
            ResponsePrepareProposalConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.ProcessProposal -> setProcessProposal(
            ResponseProcessProposalConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.ExtendVote -> setExtendVote(
            ResponseExtendVoteConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.VerifyVoteExtension -> setVerifyVoteExtension(
            ResponseVerifyVoteExtensionConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.FinalizeBlock -> setFinalizeBlock(
            ResponseFinalizeBlockConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.BeginBlock -> setBeginBlock(
            ResponseBeginBlockConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.DeliverTx -> setDeliverTx(
            ResponseDeliverTxConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.EndBlock -> setEndBlock(
            ResponseEndBlockConverter.convert(
              value.value
            )
          )
          is Response.ValueOneOf.LoadLatest -> setLoadLatest(
            ResponseLoadLatestConverter.convert(
              value.value
            )
          )
          else -> throw IllegalArgumentException()
        }
      }
      .build()
  }

}
