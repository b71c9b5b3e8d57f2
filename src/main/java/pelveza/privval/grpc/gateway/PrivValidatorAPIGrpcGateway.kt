/*
 * Provides a PrivValidatorAPI client for the HTTP gateway path, built from the HttpClient inside a
 * GrpcGatewayClientOption. None of the three methods works here: each throws NotImplementedError
 * and carries an ERROR-level deprecation. That deprecation stops compilation only where the static
 * type is Client. Code that calls through the PrivValidatorAPI interface compiles and then fails
 * at runtime with the thrown error.
 */
package pelveza.privval.grpc.gateway

import io.ktor.client.HttpClient

import kotlin.DeprecationLevel
import kotlin.NotImplementedError
import kotlin.ReplaceWith

import kr.jadekim.protobuf.grpc.gateway.GrpcGatewayClientOption
import kr.jadekim.protobuf.grpc.gateway.GrpcGatewayServiceFactory

import pelveza.privval.PrivValidatorAPI
import pelveza.privval.PubKeyRequest
import pelveza.privval.PubKeyResponse
import pelveza.privval.SignProposalRequest
import pelveza.privval.SignVoteRequest
import pelveza.privval.SignedProposalResponse
import pelveza.privval.SignedVoteResponse

object PrivValidatorAPIGrpcGateway :
    GrpcGatewayServiceFactory<PrivValidatorAPI, PrivValidatorAPIGrpcGateway.Client> {

    /**
     * Takes the HttpClient directly, so it can also be built without the factory. Being open, it
     * lets a subclass supply its own method implementations.
     */
    open class Client(private val http: HttpClient) : PrivValidatorAPI {

        /**
         * ERROR level turns any call resolved against Client into a compile error. The empty
         * ReplaceWith offers no replacement text.
         */
        @Deprecated(
            "Not supported method (PATTERN_NOT_SET)",
            level = DeprecationLevel.ERROR,
            replaceWith = ReplaceWith("")
        )
        override suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse =
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")

        @Deprecated(
            "Not supported method (PATTERN_NOT_SET)",
            level = DeprecationLevel.ERROR,
            replaceWith = ReplaceWith("")
        )
        /**
         * Same contract as getPubKey: no HTTP request is made, and the exception reaches the
         * calling coroutine.
         */
        override suspend fun signVote(request: SignVoteRequest): SignedVoteResponse =
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")

        @Deprecated(
            "Not supported method (PATTERN_NOT_SET)",
            level = DeprecationLevel.ERROR,
            replaceWith = ReplaceWith("")
        )
        override suspend fun signProposal(request: SignProposalRequest): SignedProposalResponse =
            throw NotImplementedError("Not supported method (PATTERN_NOT_SET)")

    }

    /**
     * Only option.httpClient is passed on. Other settings of the option are not read here.
     */
    override fun createClient(option: GrpcGatewayClientOption): Client = Client(option.httpClient)

}
