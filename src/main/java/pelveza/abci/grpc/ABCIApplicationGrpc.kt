/*
 * Exposes the ABCIApplication interface over gRPC on both sides by layering it on the
 * ABCIApplicationGrpcJvm server and client bases. The factory object hands out Client instances
 * built from a GrpcClientOption. Each interface call on a Client goes straight to the inherited
 * JVM client method of the same name. On the serving side an application subclasses Server, and
 * each method goes to the JVM server base unless the subclass overrides it. Neither class keeps
 * any state of its own beyond what its base holds.
 */
package pelveza.abci.grpc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kr.jadekim.protobuf.grpc.GrpcClientOption
import kr.jadekim.protobuf.grpc.GrpcServiceFactory
import pelveza.abci.ABCIApplication
import pelveza.abci.RequestApplySnapshotChunk
import pelveza.abci.RequestCheckTx
import pelveza.abci.RequestCommit
import pelveza.abci.RequestEcho
import pelveza.abci.RequestExtendVote
import pelveza.abci.RequestFinalizeBlock
import pelveza.abci.RequestFlush
import pelveza.abci.RequestInfo
import pelveza.abci.RequestInitChain
import pelveza.abci.RequestListSnapshots
import pelveza.abci.RequestLoadLatest
import pelveza.abci.RequestLoadSnapshotChunk
import pelveza.abci.RequestOfferSnapshot
import pelveza.abci.RequestPrepareProposal
import pelveza.abci.RequestProcessProposal
import pelveza.abci.RequestQuery
import pelveza.abci.RequestVerifyVoteExtension
import pelveza.abci.ResponseApplySnapshotChunk
import pelveza.abci.ResponseCheckTx
import pelveza.abci.ResponseCommit
import pelveza.abci.ResponseEcho
import pelveza.abci.ResponseExtendVote
import pelveza.abci.ResponseFinalizeBlock
import pelveza.abci.ResponseFlush
import pelveza.abci.ResponseInfo
import pelveza.abci.ResponseInitChain
import pelveza.abci.ResponseListSnapshots
import pelveza.abci.ResponseLoadLatest
import pelveza.abci.ResponseLoadSnapshotChunk
import pelveza.abci.ResponseOfferSnapshot
import pelveza.abci.ResponsePrepareProposal
import pelveza.abci.ResponseProcessProposal
import pelveza.abci.ResponseQuery
import pelveza.abci.ResponseVerifyVoteExtension
import pelveza.abci.grpc.jvm.ABCIApplicationGrpcJvm

/**
 * The two type arguments tie the service interface ABCIApplication to the concrete Client type, so
 * code written against GrpcServiceFactory receives a Client that is also an ABCIApplication.
 */
object ABCIApplicationGrpc : GrpcServiceFactory<ABCIApplication, ABCIApplicationGrpc.Client> {

    /**
     * Builds a new Client from the given option on every call; nothing is cached here, so repeated
     * calls yield distinct instances.
     */
    override fun createClient(option: GrpcClientOption): Client = Client(option)

    /**
     * Being abstract, it can only be used through a subclass; the coroutine context, empty by
     * default, is passed unchanged to the JVM server base.
     */
    abstract class Server(coroutineContext: CoroutineContext = EmptyCoroutineContext): ABCIApplicationGrpcJvm.Server(coroutineContext), ABCIApplication {

        // Every override in this class has the same shape: it restates the ABCIApplication
        // signature and returns whatever the inherited implementation returns via super, so the
        // server behaves exactly like its base for any method a subclass leaves alone.
        override suspend fun echo(request: RequestEcho): ResponseEcho = super.echo(request)

        override suspend fun flush(request: RequestFlush): ResponseFlush = super.flush(request)

        override suspend fun info(request: RequestInfo): ResponseInfo = super.info(request)

        override suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx = super.checkTx(request)

        override suspend fun query(request: RequestQuery): ResponseQuery = super.query(request)

        override suspend fun commit(request: RequestCommit): ResponseCommit = super.commit(request)

        override suspend fun initChain(request: RequestInitChain): ResponseInitChain = super.initChain(request)

        override suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots = super.listSnapshots(request)

        override suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot = super.offerSnapshot(request)

        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk = super.loadSnapshotChunk(request)

        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk = super.applySnapshotChunk(request)

        override suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal = super.prepareProposal(request)

        override suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal = super.processProposal(request)

        override suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote = super.extendVote(request)

        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension = super.verifyVoteExtension(request)

        override suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock = super.finalizeBlock(request)

        // A subclass that overrides this or any method above replaces the inherited behaviour
        // entirely unless its own body also calls super.
        override suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest = super.loadLatest(request)

    }

    /**
     * Open rather than abstract, so it can be used directly as returned by createClient or
     * extended; the option goes unchanged to the JVM client base.
     */
    open class Client(option: GrpcClientOption): ABCIApplicationGrpcJvm.Client(option), ABCIApplication {

        /**
         * As in Server, each method passes the request to the same-named inherited implementation
         * and returns its response untouched, so this layer adds no conversion, retry or error
         * handling.
         */
        override suspend fun echo(request: RequestEcho): ResponseEcho = super.echo(request)

        override suspend fun flush(request: RequestFlush): ResponseFlush = super.flush(request)

        override suspend fun info(request: RequestInfo): ResponseInfo = super.info(request)

        override suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx = super.checkTx(request)

        override suspend fun query(request: RequestQuery): ResponseQuery = super.query(request)

        override suspend fun commit(request: RequestCommit): ResponseCommit = super.commit(request)

        override suspend fun initChain(request: RequestInitChain): ResponseInitChain = super.initChain(request)

        override suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots = super.listSnapshots(request)

        override suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot = super.offerSnapshot(request)

        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk = super.loadSnapshotChunk(request)

        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk = super.applySnapshotChunk(request)

        override suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal = super.prepareProposal(request)

        override suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal = super.processProposal(request)

        override suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote = super.extendVote(request)

        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension = super.verifyVoteExtension(request)

        override suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock = super.finalizeBlock(request)

        /**
         * A subclass of Client that overrides any of these methods can call super to keep the
         * inherited call while adding its own steps before or after it.
         */
        override suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest = super.loadLatest(request)

    }

}
