/*
 * Exposes the three unary privval calls (GetPubKey, SignVote, SignProposal) over gRPC as
 * coroutine-based server and client classes built on grpc-kotlin. Both sides speak the
 * PrivValidatorAPI interface in terms of the pelveza.privval request and response types. They use
 * the generated Types messages only on the wire, and converter objects translate in both
 * directions. On the server, a call is converted from protobuf, handled by the overridden method,
 * and converted back. On the client, the request is converted to protobuf, sent over the
 * configured channel, and the reply is converted back.
 */
package pelveza.privval.grpc.jvm

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kr.jadekim.protobuf.grpc.GrpcClientOption
import pelveza.privval.PrivValidatorAPI
import pelveza.privval.PrivValidatorAPIGrpc
import pelveza.privval.PubKeyRequest
import pelveza.privval.PubKeyRequestConverter
import pelveza.privval.PubKeyResponse
import pelveza.privval.PubKeyResponseConverter
import pelveza.privval.SignProposalRequest
import pelveza.privval.SignProposalRequestConverter
import pelveza.privval.SignVoteRequest
import pelveza.privval.SignVoteRequestConverter
import pelveza.privval.SignedProposalResponse
import pelveza.privval.SignedProposalResponseConverter
import pelveza.privval.SignedVoteResponse
import pelveza.privval.SignedVoteResponseConverter
import pelveza.privval.Types

object PrivValidatorAPIGrpcJvm {

    /**
     * The `!!` assertions run when this object is first accessed, so a null descriptor from the
     * generated class fails that first access instead of failing later during binding.
     */
    val descriptor: ServiceDescriptor = PrivValidatorAPIGrpc.getServiceDescriptor()!!

    /**
     * These descriptors carry the protobuf Types messages, so every call site must go through the
     * matching converter before and after using them.
     */
    val getPubKeyDescriptor: MethodDescriptor<Types.PubKeyRequest, Types.PubKeyResponse> = PrivValidatorAPIGrpc.getGetPubKeyMethod()!!
    val signVoteDescriptor: MethodDescriptor<Types.SignVoteRequest, Types.SignedVoteResponse> = PrivValidatorAPIGrpc.getSignVoteMethod()!!
    val signProposalDescriptor: MethodDescriptor<Types.SignProposalRequest, Types.SignedProposalResponse> = PrivValidatorAPIGrpc.getSignProposalMethod()!!

    /**
     * Subclasses override only the methods they support; any method left alone answers callers
     * with an UNIMPLEMENTED status.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    abstract class Server(
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
    ) : AbstractCoroutineServerImpl(coroutineContext), PrivValidatorAPI {

        /**
         * Throwing StatusException lets grpc-kotlin send this status and description to the caller
         * as the call's failure.
         */
        open override suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method pelveza.privval.PrivValidatorAPI.GetPubKey is unimplemented")
        )

        open override suspend fun signVote(request: SignVoteRequest): SignedVoteResponse = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method pelveza.privval.PrivValidatorAPI.SignVote is unimplemented")
        )

        open override suspend fun signProposal(request: SignProposalRequest): SignedProposalResponse = throw StatusException(
            Status.UNIMPLEMENTED.withDescription("Method pelveza.privval.PrivValidatorAPI.SignProposal is unimplemented")
        )

        /**
         * Each handler runs in the context given to the constructor and follows the same steps:
         * convert the wire request, call the overridable method, then convert its result for the
         * response.
         */
        @Suppress("DuplicatedCode", "unused")
        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(descriptor).apply {
            addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = this@Server.context,
                    descriptor = getPubKeyDescriptor,
                    implementation = { request -> PubKeyResponseConverter.convert(getPubKey(PubKeyRequestConverter.convert(request))) }
                )
            )
            addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = this@Server.context,
                    descriptor = signVoteDescriptor,
                    implementation = { request -> SignedVoteResponseConverter.convert(signVote(SignVoteRequestConverter.convert(request))) }
                )
            )
            addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = this@Server.context,
                    descriptor = signProposalDescriptor,
                    implementation = { request -> SignedProposalResponseConverter.convert(signProposal(SignProposalRequestConverter.convert(request))) }
                )
            )
        }.build()

    }

    /**
     * Every RPC here uses `option.channel` and `option.callOptions` directly, so the deadline,
     * credentials and other settings in that option apply to all three calls.
     */
    open class Client(
        private val option: GrpcClientOption,
    ): AbstractCoroutineStub<pelveza.privval.grpc.PrivValidatorAPIGrpc.Client>(option.channel, option.callOptions), PrivValidatorAPI {

        /**
         * grpc-kotlin calls this to derive a stub with new call options; it wraps the channel and
         * options in a fresh GrpcClientOption for a client of the type named here.
         */
        override fun build(channel: Channel, callOptions: CallOptions) = pelveza.privval.grpc.PrivValidatorAPIGrpc.Client(GrpcClientOption(
            channel, callOptions
        ))

        /**
         * The interface method sends no extra headers; use the overload below to attach Metadata.
         */
        override suspend fun getPubKey(request: PubKeyRequest) = getPubKey(request, Metadata())
        /**
         * `unaryRpc` suspends until the single response arrives and throws a StatusException if
         * the call ends with a non-OK status, so the response is only converted on success.
         */
        suspend fun getPubKey(request: PubKeyRequest, metadata: Metadata): PubKeyResponse = PubKeyResponseConverter.convert(ClientCalls.unaryRpc(
            channel = option.channel,
            method = getPubKeyDescriptor,
            request = PubKeyRequestConverter.convert(request),
            callOptions = option.callOptions,
            headers = metadata,
        ))

        override suspend fun signVote(request: SignVoteRequest) = signVote(request, Metadata())
        /**
         * Same flow as `getPubKey`, using the vote descriptor and vote converters.
         */
        suspend fun signVote(request: SignVoteRequest, metadata: Metadata): SignedVoteResponse = SignedVoteResponseConverter.convert(ClientCalls.unaryRpc(
            channel = option.channel,
            method = signVoteDescriptor,
            request = SignVoteRequestConverter.convert(request),
            callOptions = option.callOptions,
            headers = metadata,
        ))

        override suspend fun signProposal(request: SignProposalRequest) = signProposal(request, Metadata())
        /**
         * Same flow again for proposals: convert the request, make the unary call, and convert the
         * signed response.
         */
        suspend fun signProposal(request: SignProposalRequest, metadata: Metadata): SignedProposalResponse = SignedProposalResponseConverter.convert(ClientCalls.unaryRpc(
            channel = option.channel,
            method = signProposalDescriptor,
            request = SignProposalRequestConverter.convert(request),
            callOptions = option.callOptions,
            headers = metadata,
        ))

    }
}
