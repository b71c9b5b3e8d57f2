/*
 * Adapts the PrivValidatorAPIGrpcJvm server and client bases to the PrivValidatorAPI interface,
 * and acts as the factory that builds clients. Server and Client each extend a JVM base and also
 * implement the interface. Each overrides getPubKey, signVote and signProposal to forward to the
 * base, so one object serves both types. Callers get a client from createClient by passing a
 * GrpcClientOption.
 */
package pelveza.privval.grpc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kr.jadekim.protobuf.grpc.GrpcClientOption
import kr.jadekim.protobuf.grpc.GrpcServiceFactory

import pelveza.privval.PrivValidatorAPI
import pelveza.privval.PubKeyRequest
import pelveza.privval.PubKeyResponse
import pelveza.privval.SignProposalRequest
import pelveza.privval.SignVoteRequest
import pelveza.privval.SignedProposalResponse
import pelveza.privval.SignedVoteResponse
import pelveza.privval.grpc.jvm.PrivValidatorAPIGrpcJvm

object PrivValidatorAPIGrpc :
    GrpcServiceFactory<PrivValidatorAPI, PrivValidatorAPIGrpc.Client> {

    /**
     * This class is abstract, so it must be subclassed before use. The overrides below stay open,
     * so a subclass can replace any of them with its own handling. Any method it does not override
     * falls through to the JVM base.
     */
    abstract class Server(coroutineContext: CoroutineContext = EmptyCoroutineContext) :
        PrivValidatorAPIGrpcJvm.Server(coroutineContext), PrivValidatorAPI {

        override suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse = super.getPubKey(request)

        override suspend fun signVote(request: SignVoteRequest): SignedVoteResponse = super.signVote(request)

        override suspend fun signProposal(request: SignProposalRequest): SignedProposalResponse =
            super.signProposal(request)

    }

    /**
     * Open, so callers can extend it. Each call goes to the PrivValidatorAPIGrpcJvm.Client built
     * from the same option.
     */
    open class Client(option: GrpcClientOption) : PrivValidatorAPIGrpcJvm.Client(option), PrivValidatorAPI {

        override suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse = super.getPubKey(request)

        override suspend fun signVote(request: SignVoteRequest): SignedVoteResponse = super.signVote(request)

        override suspend fun signProposal(request: SignProposalRequest): SignedProposalResponse =
            super.signProposal(request)

    }

    /**
     * Builds a new Client on each call, since the factory keeps no instances.
     */
    override fun createClient(option: GrpcClientOption): Client = Client(option)

}
