/*
 * Declares the application side of the ABCI exchange as a coroutine service. Each suspend method
 * takes one request message type and returns its paired response type, so a dispatcher can route
 * an incoming request to one handler and await the reply. The interface holds no state and sets no
 * call order of its own.
 */
package pelveza.abci

import kr.jadekim.protobuf.type.ProtobufService

/**
 * Implementations must provide all seventeen handlers, because none has a default body.
 */
interface ABCIApplication: ProtobufService {
    suspend fun echo(request: RequestEcho): ResponseEcho
    suspend fun flush(request: RequestFlush): ResponseFlush
    suspend fun info(request: RequestInfo): ResponseInfo
    suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx
    suspend fun query(request: RequestQuery): ResponseQuery
    suspend fun commit(request: RequestCommit): ResponseCommit
    suspend fun initChain(request: RequestInitChain): ResponseInitChain
    suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots
    suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot
    suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk
    suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk
    suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal
    suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal
    suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote
    suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension
    suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock
    suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest
}
