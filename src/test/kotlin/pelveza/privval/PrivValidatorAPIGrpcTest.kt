/*
 * Tests the generated PrivValidatorAPI clients against a real server and against a mocked HTTP
 * engine. The gRPC test serves a Signer from Netty on a free loopback port. It checks each reply
 * and the request the server recorded for it. SignProposal has no override and must fail with
 * UNIMPLEMENTED. The gateway test builds its client on an HttpClient whose engine answers 404. It
 * expects getPubKey to throw NotImplementedError carrying the PATTERN_NOT_SET message. Messages
 * are compared through Samples.javaOf.
 */
package pelveza.privval

import io.grpc.ManagedChannelBuilder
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
import pelveza.privval.grpc.PrivValidatorAPIGrpc
import pelveza.privval.grpc.gateway.PrivValidatorAPIGrpcGateway

class PrivValidatorAPIGrpcTest {

    /** Serves GetPubKey and SignVote with filled responses and keeps the requests it got. */
    private class Signer : PrivValidatorAPIGrpc.Server() {
        /**
         * Requests are appended in arrival order, so requests.last() is the request of the most
         * recent handled call. The list holds both PubKeyRequest and SignVoteRequest, which is why
         * its element type is Any.
         */
        val requests = mutableListOf<Any>()

        override suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse {
            requests += request
            // The test expects this to equal a separately built
            // Samples.of(PubKeyResponse::class.java) once both go through Samples.javaOf.
            return Samples.of(PubKeyResponse::class.java)
        }

        override suspend fun signVote(request: SignVoteRequest): SignedVoteResponse {
            requests += request
            return Samples.of(SignedVoteResponse::class.java)
        }
    }

    @Test
    fun `a signer serves its RPCs over gRPC and answers UNIMPLEMENTED for the rest`() {
        val signer = Signer()
        val server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", 0)).addService(signer).build().start()
        val channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port).usePlaintext().build()
        try {
            val client: PrivValidatorAPI = PrivValidatorAPIGrpc.createClient(GrpcClientOption(channel))
            runBlocking {
                val pubKeyRequest = Samples.of(PubKeyRequest::class.java)
                assertEquals(Samples.javaOf(Samples.of(PubKeyResponse::class.java)), Samples.javaOf(client.getPubKey(pubKeyRequest)))
                // The server's recorded request was decoded from the wire, so this checks that the
                // sent request arrived unchanged.
                assertEquals(Samples.javaOf(pubKeyRequest), Samples.javaOf(signer.requests.last()))

                val voteRequest = Samples.of(SignVoteRequest::class.java)
                assertEquals(Samples.javaOf(Samples.of(SignedVoteResponse::class.java)), Samples.javaOf(client.signVote(voteRequest)))
                assertEquals(Samples.javaOf(voteRequest), Samples.javaOf(signer.requests.last()))

                // Signer does not override signProposal, so the test expects the call to fail with
                // a StatusException rather than return.
                val error = assertThrows<StatusException> { client.signProposal(Samples.of(SignProposalRequest::class.java)) }
                assertEquals(Status.Code.UNIMPLEMENTED, error.status.code)
                // The description must name the full method path: package pelveza.privval, service
                // PrivValidatorAPI, method SignProposal.
                assertTrue(error.status.description!!.contains("pelveza.privval.PrivValidatorAPI.SignProposal"))
            }
        } finally {
            channel.shutdownNow()
            server.shutdownNow()
        }
    }

    @Test
    fun `the gateway client takes the option's HttpClient and supports no method`() {
        // The mock engine answers 404 to any request, and use closes the HttpClient when the block
        // ends, even if an assertion fails.
        HttpClient(MockEngine { respondError(HttpStatusCode.NotFound) }).use { http ->
            val client: PrivValidatorAPI = PrivValidatorAPIGrpcGateway.createClient(GrpcGatewayClientOption(http))
            // runBlocking sits inside assertThrows so the error thrown by the suspending call
            // reaches the assertion.
            val error = assertThrows<NotImplementedError> { runBlocking { client.getPubKey(PubKeyRequest()) } }
            assertEquals("Not supported method (PATTERN_NOT_SET)", error.message)
        }
    }
}
