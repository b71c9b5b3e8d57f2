/*
 * Adapts the ABCIApplication interface to a gRPC gateway client factory whose clients refuse every
 * call. The factory object receives a GrpcGatewayClientOption, takes its HttpClient and wraps it
 * in Client. Client answers all 17 interface methods by throwing NotImplementedError with one
 * shared message, so no request ever reaches the HTTP client. Each override carries an ERROR-level
 * deprecation. The compiler therefore rejects a direct call on a value typed as Client, while a
 * call through the ABCIApplication type still compiles and fails only at run time.
 */
package pelveza.abci.grpc.gateway

import io.ktor.client.HttpClient
import kr.jadekim.protobuf.grpc.gateway.GrpcGatewayClientOption
import kr.jadekim.protobuf.grpc.gateway.GrpcGatewayServiceFactory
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

/**
 * As a Kotlin object this factory has exactly one instance. Its second type argument makes
 * createClient return the nested Client rather than a bare ABCIApplication.
 */
object ABCIApplicationGrpcGateway: GrpcGatewayServiceFactory<ABCIApplication, ABCIApplicationGrpcGateway.Client> {

    /**
     * Open, so a subclass can override any method below. The HttpClient field is private, though,
     * so such a subclass cannot reach it through this class.
     */
    open class Client(private val http: HttpClient) : ABCIApplication {

        /**
         * DeprecationLevel.ERROR turns any direct call on a Client-typed receiver into a compile
         * error, and the empty ReplaceWith gives the IDE nothing to substitute. The same
         * annotation and message repeat on every override below.
         */
        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun echo(request: RequestEcho): ResponseEcho {
            // The throw is the first statement of the suspend body and comes before any suspension
            // point, so the caller gets the error at once. The request argument is never read,
            // which also holds for every method below.
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun flush(request: RequestFlush): ResponseFlush {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun info(request: RequestInfo): ResponseInfo {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun query(request: RequestQuery): ResponseQuery {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun commit(request: RequestCommit): ResponseCommit {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun initChain(request: RequestInitChain): ResponseInitChain {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        /**
         * The snapshot methods behave the same way as the others: chunk data in the request is
         * neither inspected nor forwarded, and no ResponseApplySnapshotChunk is ever produced.
         */
        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        /**
         * No partial result exists here. This class never builds a ResponseFinalizeBlock, and a
         * caller that catches the error receives nothing from the application.
         */
        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

        /**
         * loadLatest follows the same rule. Every ABCIApplication obtained through createClient
         * therefore fails on all 17 methods, and replacing that behaviour needs a subclass plus a
         * factory that returns it.
         */
        @Deprecated("Not supported method (PATTERN_NOT_SET)", ReplaceWith(expression = ""), DeprecationLevel.ERROR)
        override suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest {
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")
        }

    }

    /**
     * Builds a fresh Client on each call; no instance is cached in this object, and only
     * option.httpClient is read here.
     */
    override fun createClient(option: GrpcGatewayClientOption): Client {
        // The HttpClient is passed on as it is, so its configuration and lifetime stay with
        // whoever built the option; Client contains no code that closes it.
        return Client(option.httpClient)
    }

}
