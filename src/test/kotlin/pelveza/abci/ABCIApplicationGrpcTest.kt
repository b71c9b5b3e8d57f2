/*
 * Exercises the generated gRPC bindings of the ABCI application service over a real loopback
 * connection. serving starts a Netty server on a free port with the given application, opens a
 * plaintext channel to it, runs the test body with a client built on that channel, and shuts both
 * down in a finally block. The first test sends a sample request through each of the seventeen
 * client methods and checks that the recording Application received it unchanged and that its
 * sample response came back. The others cover an application with no overrides and the HTTP
 * gateway client.
 */
package pelveza.abci

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode

import java.net.InetSocketAddress

import kotlinx.coroutines.runBlocking

import kr.jadekim.protobuf.grpc.GrpcClientOption
import kr.jadekim.protobuf.grpc.gateway.GrpcGatewayClientOption

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import pelveza.Samples
import pelveza.abci.grpc.ABCIApplicationGrpc
import pelveza.abci.grpc.gateway.ABCIApplicationGrpcGateway

class ABCIApplicationGrpcTest {

    /** Answers every RPC with a filled response and keeps the requests it got. */
    private class Application : ABCIApplicationGrpc.Server() {
        /**
         * Requests are appended in arrival order. The travel test reads the last one right after
         * each call, which works because the calls run one at a time.
         */
        val requests = mutableListOf<Any>()

        private fun <T> answer(request: Any, type: Class<T>): T {
            requests += request
            // Samples.of converts the same stored Java sample on every call, so each answer of a
            // type equals the value the test expects for it.
            return Samples.of(type)
        }

        /**
         * Every override only records the request and returns the sample of its own response type.
         */
        override suspend fun echo(request: RequestEcho) = answer(request, ResponseEcho::class.java)
        override suspend fun flush(request: RequestFlush) = answer(request, ResponseFlush::class.java)
        override suspend fun info(request: RequestInfo) = answer(request, ResponseInfo::class.java)
        override suspend fun checkTx(request: RequestCheckTx) = answer(request, ResponseCheckTx::class.java)
        override suspend fun query(request: RequestQuery) = answer(request, ResponseQuery::class.java)
        override suspend fun commit(request: RequestCommit) = answer(request, ResponseCommit::class.java)
        override suspend fun initChain(request: RequestInitChain) = answer(request, ResponseInitChain::class.java)
        override suspend fun listSnapshots(request: RequestListSnapshots) = answer(request, ResponseListSnapshots::class.java)
        override suspend fun offerSnapshot(request: RequestOfferSnapshot) = answer(request, ResponseOfferSnapshot::class.java)
        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk) = answer(request, ResponseLoadSnapshotChunk::class.java)
        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk) = answer(request, ResponseApplySnapshotChunk::class.java)
        override suspend fun prepareProposal(request: RequestPrepareProposal) = answer(request, ResponsePrepareProposal::class.java)
        override suspend fun processProposal(request: RequestProcessProposal) = answer(request, ResponseProcessProposal::class.java)
        override suspend fun extendVote(request: RequestExtendVote) = answer(request, ResponseExtendVote::class.java)
        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension) = answer(request, ResponseVerifyVoteExtension::class.java)
        override suspend fun finalizeBlock(request: RequestFinalizeBlock) = answer(request, ResponseFinalizeBlock::class.java)
        override suspend fun loadLatest(request: RequestLoadLatest) = answer(request, ResponseLoadLatest::class.java)
    }

    private fun <T> serving(application: ABCIApplicationGrpc.Server, block: suspend (ABCIApplication) -> T): T {
        // Port 0 lets the system pick a free port, which server.port reports once the server has
        // started.
        val server: Server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", 0))
            .addService(application).build().start()
        // Plaintext, because the server was built without TLS.
        val channel: ManagedChannel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port).usePlaintext().build()
        try {
            // runBlocking bridges the suspending client calls into this plain test method and
            // returns what the body returns.
            return runBlocking { block(ABCIApplicationGrpc.createClient(GrpcClientOption(channel))) }
        } finally {
            // The finally block shuts the channel and server down even when an assertion in the
            // body throws, and shutdownNow does not wait for calls in flight.
            channel.shutdownNow()
            server.shutdownNow()
        }
    }

    @Test
    fun `every RPC carries its request to the application and its response back`() {
        val application = Application()
        serving(application) { client ->
            suspend fun <Q : Any, R : Any> assertTravels(request: Class<Q>, response: Class<R>, call: suspend (Q) -> R) {
                val sent = Samples.of(request)
                val answer = call(sent)
                // Both sides are compared in their protobuf-java form because Kotlin messages may
                // hold ByteArray fields, which data-class equality compares by reference.
                assertEquals(Samples.javaOf(sent), Samples.javaOf(application.requests.last()))
                // The expected response is built afresh from Samples, the same way the Application
                // built the one it returned.
                assertEquals(Samples.javaOf(Samples.of(response)), Samples.javaOf(answer))
            }
        // One call per RPC in turn, all over the same channel and client.
        assertTravels(RequestEcho::class.java, ResponseEcho::class.java) { client.echo(it) }
        assertTravels(RequestFlush::class.java, ResponseFlush::class.java) { client.flush(it) }
        assertTravels(RequestInfo::class.java, ResponseInfo::class.java) { client.info(it) }
        assertTravels(RequestCheckTx::class.java, ResponseCheckTx::class.java) { client.checkTx(it) }
        assertTravels(RequestQuery::class.java, ResponseQuery::class.java) { client.query(it) }
        assertTravels(RequestCommit::class.java, ResponseCommit::class.java) { client.commit(it) }
        assertTravels(RequestInitChain::class.java, ResponseInitChain::class.java) { client.initChain(it) }
        assertTravels(RequestListSnapshots::class.java, ResponseListSnapshots::class.java) { client.listSnapshots(it) }
        assertTravels(RequestOfferSnapshot::class.java, ResponseOfferSnapshot::class.java) { client.offerSnapshot(it) }
        assertTravels(RequestLoadSnapshotChunk::class.java, ResponseLoadSnapshotChunk::class.java) { client.loadSnapshotChunk(it) }
        assertTravels(RequestApplySnapshotChunk::class.java, ResponseApplySnapshotChunk::class.java) { client.applySnapshotChunk(it) }
        assertTravels(RequestPrepareProposal::class.java, ResponsePrepareProposal::class.java) { client.prepareProposal(it) }
        assertTravels(RequestProcessProposal::class.java, ResponseProcessProposal::class.java) { client.processProposal(it) }
        assertTravels(RequestExtendVote::class.java, ResponseExtendVote::class.java) { client.extendVote(it) }
        assertTravels(RequestVerifyVoteExtension::class.java, ResponseVerifyVoteExtension::class.java) { client.verifyVoteExtension(it) }
        assertTravels(RequestFinalizeBlock::class.java, ResponseFinalizeBlock::class.java) { client.finalizeBlock(it) }
        assertTravels(RequestLoadLatest::class.java, ResponseLoadLatest::class.java) { client.loadLatest(it) }
        }
    }

    @Test
    fun `an RPC the application does not override answers UNIMPLEMENTED`() {
        val error = assertThrows<StatusException> {
            // An anonymous server that overrides nothing, so every RPC falls to the generated
            // default.
            serving(object : ABCIApplicationGrpc.Server() {}) { it.commit(RequestCommit()) }
        }
        assertEquals(Status.Code.UNIMPLEMENTED, error.status.code)
        // Checked by substring, so the status description may carry more text around the method
        // name.
        assertTrue(error.status.description!!.contains("pelveza.abci.ABCIApplication.Commit"))
    }

    @Test
    fun `the gateway client takes the option's HttpClient and supports no method`() {
        // The mock engine answers any request with 404, so no real network is involved; use closes
        // the client afterwards.
        HttpClient(MockEngine { respondError(HttpStatusCode.NotFound) }).use { http ->
            val client: ABCIApplication = ABCIApplicationGrpcGateway.createClient(GrpcGatewayClientOption(http))
            val error = assertThrows<NotImplementedError> { runBlocking { client.echo(RequestEcho("echo")) } }
            // The exact message is fixed and names PATTERN_NOT_SET.
            assertEquals("Not supported method (PATTERN_NOT_SET)", error.message)
        }
    }
}
