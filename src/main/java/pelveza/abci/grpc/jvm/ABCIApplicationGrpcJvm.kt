/*
 * Bridges the ABCIApplication interface to gRPC in both directions, using the service and method
 * descriptors from ABCIApplicationGrpc. Server is a base whose methods each answer UNIMPLEMENTED
 * until a subclass overrides them. Its bindService routes every incoming wire message through a
 * converter, the interface method, and a converter back. Client implements the same interface by
 * converting each request to its wire type, making one unary call over the channel and call
 * options in its GrpcClientOption, and converting the reply. Both sides share the descriptors in
 * the enclosing object and the per-message converters, so a round trip passes through four
 * conversions.
 */
package pelveza.abci.grpc.jvm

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

import pelveza.abci.ABCIApplication
import pelveza.abci.ABCIApplicationGrpc
import pelveza.abci.RequestApplySnapshotChunk
import pelveza.abci.RequestApplySnapshotChunkConverter
import pelveza.abci.RequestCheckTx
import pelveza.abci.RequestCheckTxConverter
import pelveza.abci.RequestCommit
import pelveza.abci.RequestCommitConverter
import pelveza.abci.RequestEcho
import pelveza.abci.RequestEchoConverter
import pelveza.abci.RequestExtendVote
import pelveza.abci.RequestExtendVoteConverter
import pelveza.abci.RequestFinalizeBlock
import pelveza.abci.RequestFinalizeBlockConverter
import pelveza.abci.RequestFlush
import pelveza.abci.RequestFlushConverter
import pelveza.abci.RequestInfo
import pelveza.abci.RequestInfoConverter
import pelveza.abci.RequestInitChain
import pelveza.abci.RequestInitChainConverter
import pelveza.abci.RequestListSnapshots
import pelveza.abci.RequestListSnapshotsConverter
import pelveza.abci.RequestLoadLatest
import pelveza.abci.RequestLoadLatestConverter
import pelveza.abci.RequestLoadSnapshotChunk
import pelveza.abci.RequestLoadSnapshotChunkConverter
import pelveza.abci.RequestOfferSnapshot
import pelveza.abci.RequestOfferSnapshotConverter
import pelveza.abci.RequestPrepareProposal
import pelveza.abci.RequestPrepareProposalConverter
import pelveza.abci.RequestProcessProposal
import pelveza.abci.RequestProcessProposalConverter
import pelveza.abci.RequestQuery
import pelveza.abci.RequestQueryConverter
import pelveza.abci.RequestVerifyVoteExtension
import pelveza.abci.RequestVerifyVoteExtensionConverter
import pelveza.abci.ResponseApplySnapshotChunk
import pelveza.abci.ResponseApplySnapshotChunkConverter
import pelveza.abci.ResponseCheckTx
import pelveza.abci.ResponseCheckTxConverter
import pelveza.abci.ResponseCommit
import pelveza.abci.ResponseCommitConverter
import pelveza.abci.ResponseEcho
import pelveza.abci.ResponseEchoConverter
import pelveza.abci.ResponseExtendVote
import pelveza.abci.ResponseExtendVoteConverter
import pelveza.abci.ResponseFinalizeBlock
import pelveza.abci.ResponseFinalizeBlockConverter
import pelveza.abci.ResponseFlush
import pelveza.abci.ResponseFlushConverter
import pelveza.abci.ResponseInfo
import pelveza.abci.ResponseInfoConverter
import pelveza.abci.ResponseInitChain
import pelveza.abci.ResponseInitChainConverter
import pelveza.abci.ResponseListSnapshots
import pelveza.abci.ResponseListSnapshotsConverter
import pelveza.abci.ResponseLoadLatest
import pelveza.abci.ResponseLoadLatestConverter
import pelveza.abci.ResponseLoadSnapshotChunk
import pelveza.abci.ResponseLoadSnapshotChunkConverter
import pelveza.abci.ResponseOfferSnapshot
import pelveza.abci.ResponseOfferSnapshotConverter
import pelveza.abci.ResponsePrepareProposal
import pelveza.abci.ResponsePrepareProposalConverter
import pelveza.abci.ResponseProcessProposal
import pelveza.abci.ResponseProcessProposalConverter
import pelveza.abci.ResponseQuery
import pelveza.abci.ResponseQueryConverter
import pelveza.abci.ResponseVerifyVoteExtension
import pelveza.abci.ResponseVerifyVoteExtensionConverter
import pelveza.abci.Types

/**
 * Holds the service descriptor and one method descriptor per RPC, seventeen in all, shared by
 * Server and Client. As a Kotlin object it resolves them once, on first access. Each !! turns a
 * null from ABCIApplicationGrpc into a failure of that initialization rather than a failure inside
 * a later call.
 */
object ABCIApplicationGrpcJvm {

    /**
     * Given to ServerServiceDefinition.builder in bindService. grpc-java's build() checks the
     * bound handlers against the methods this descriptor lists, so a listed method with no
     * handler, or a handler for an unlisted one, makes bindService throw.
     */
    val descriptor: ServiceDescriptor = ABCIApplicationGrpc.getServiceDescriptor()!!

    /**
     * Typed with the Types wire messages rather than the interface's RequestEcho and ResponseEcho,
     * which is why every use below passes through a converter. The same descriptor marshals the
     * call on the server side and on the client side.
     */
    val echoDescriptor: MethodDescriptor<Types.RequestEcho, Types.ResponseEcho> =
        ABCIApplicationGrpc.getEchoMethod()!!

    /**
     * The generic parameters pin each descriptor to its message pair, so handing flushDescriptor
     * to a lambda or call built for another RPC's types fails to compile rather than misrouting at
     * run time.
     */
    val flushDescriptor: MethodDescriptor<Types.RequestFlush, Types.ResponseFlush> =
        ABCIApplicationGrpc.getFlushMethod()!!

    val infoDescriptor: MethodDescriptor<Types.RequestInfo, Types.ResponseInfo> =
        ABCIApplicationGrpc.getInfoMethod()!!

    val checkTxDescriptor: MethodDescriptor<Types.RequestCheckTx, Types.ResponseCheckTx> =
        ABCIApplicationGrpc.getCheckTxMethod()!!

    val queryDescriptor: MethodDescriptor<Types.RequestQuery, Types.ResponseQuery> =
        ABCIApplicationGrpc.getQueryMethod()!!

    val commitDescriptor: MethodDescriptor<Types.RequestCommit, Types.ResponseCommit> =
        ABCIApplicationGrpc.getCommitMethod()!!

    val initChainDescriptor: MethodDescriptor<Types.RequestInitChain, Types.ResponseInitChain> =
        ABCIApplicationGrpc.getInitChainMethod()!!

    val listSnapshotsDescriptor: MethodDescriptor<Types.RequestListSnapshots, Types.ResponseListSnapshots> =
        ABCIApplicationGrpc.getListSnapshotsMethod()!!

    val offerSnapshotDescriptor: MethodDescriptor<Types.RequestOfferSnapshot, Types.ResponseOfferSnapshot> =
        ABCIApplicationGrpc.getOfferSnapshotMethod()!!

    val loadSnapshotChunkDescriptor: MethodDescriptor<Types.RequestLoadSnapshotChunk, Types.ResponseLoadSnapshotChunk> =
        ABCIApplicationGrpc.getLoadSnapshotChunkMethod()!!

    val applySnapshotChunkDescriptor: MethodDescriptor<Types.RequestApplySnapshotChunk, Types.ResponseApplySnapshotChunk> =
        ABCIApplicationGrpc.getApplySnapshotChunkMethod()!!

    val prepareProposalDescriptor: MethodDescriptor<Types.RequestPrepareProposal, Types.ResponsePrepareProposal> =
        ABCIApplicationGrpc.getPrepareProposalMethod()!!

    val processProposalDescriptor: MethodDescriptor<Types.RequestProcessProposal, Types.ResponseProcessProposal> =
        ABCIApplicationGrpc.getProcessProposalMethod()!!

    val extendVoteDescriptor: MethodDescriptor<Types.RequestExtendVote, Types.ResponseExtendVote> =
        ABCIApplicationGrpc.getExtendVoteMethod()!!

    val verifyVoteExtensionDescriptor: MethodDescriptor<Types.RequestVerifyVoteExtension, Types.ResponseVerifyVoteExtension> =
        ABCIApplicationGrpc.getVerifyVoteExtensionMethod()!!

    /**
     * Like each descriptor here, this is a val that is only read, so every Server and Client in
     * the same JVM uses the one instance.
     */
    val finalizeBlockDescriptor: MethodDescriptor<Types.RequestFinalizeBlock, Types.ResponseFinalizeBlock> =
        ABCIApplicationGrpc.getFinalizeBlockMethod()!!

    /**
     * Last descriptor. Each field in this object has one handler in bindService and one pair of
     * methods in Client, and the order of the fields has no effect on routing.
     */
    val loadLatestDescriptor: MethodDescriptor<Types.RequestLoadLatest, Types.ResponseLoadLatest> =
        ABCIApplicationGrpc.getLoadLatestMethod()!!

    /**
     * Base for a server: a subclass overrides the ABCIApplication methods it supports, and the
     * instance is registered with a gRPC server, which calls bindService.
     * AbstractCoroutineServerImpl stores the coroutineContext given here as context, and every
     * handler coroutine runs in it; the default EmptyCoroutineContext adds nothing to what
     * grpc-kotlin supplies.
     */
    abstract class Server(coroutineContext: CoroutineContext = EmptyCoroutineContext) :
        ABCIApplication,
        AbstractCoroutineServerImpl(coroutineContext) {

        /**
         * Default for a method a subclass leaves alone. Throwing StatusException makes grpc-kotlin
         * close the call with exactly this status, so the client sees UNIMPLEMENTED with this
         * description instead of a generic failure.
         */
        override suspend fun echo(request: RequestEcho): ResponseEcho {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.Echo is unimplemented")
            )
        }

        /**
         * A default body never reads the request. The description carries the fully qualified RPC
         * name, so the remote side can tell which method is missing.
         */
        override suspend fun flush(request: RequestFlush): ResponseFlush {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.Flush is unimplemented")
            )
        }

        override suspend fun info(request: RequestInfo): ResponseInfo {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.Info is unimplemented")
            )
        }

        override suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.CheckTx is unimplemented")
            )
        }

        /**
         * Status.UNIMPLEMENTED.withDescription returns a new Status and leaves the shared
         * UNIMPLEMENTED constant unchanged, so each default builds its own message.
         */
        override suspend fun query(request: RequestQuery): ResponseQuery {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.Query is unimplemented")
            )
        }

        /**
         * Overriding only some methods is allowed. The rest keep bodies like this one and
         * bindService still registers them, so calls to them are answered with UNIMPLEMENTED
         * instead of failing to route.
         */
        override suspend fun commit(request: RequestCommit): ResponseCommit {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.Commit is unimplemented")
            )
        }

        override suspend fun initChain(request: RequestInitChain): ResponseInitChain {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.InitChain is unimplemented")
            )
        }

        override suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.ListSnapshots is unimplemented")
            )
        }

        override suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.OfferSnapshot is unimplemented")
            )
        }

        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.LoadSnapshotChunk is unimplemented")
            )
        }

        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.ApplySnapshotChunk is unimplemented")
            )
        }

        override suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.PrepareProposal is unimplemented")
            )
        }

        override suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.ProcessProposal is unimplemented")
            )
        }

        override suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.ExtendVote is unimplemented")
            )
        }

        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.VerifyVoteExtension is unimplemented")
            )
        }

        /**
         * An override keeps this suspend signature, so it may suspend freely. The handler lambda
         * in bindService awaits it before converting the result.
         */
        override suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.FinalizeBlock is unimplemented")
            )
        }

        /**
         * Last default. Because each default throws before returning, the response converter in
         * the matching bindService lambda never runs for a method that is not overridden.
         */
        override suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest {
            throw StatusException(
                Status.UNIMPLEMENTED
                    .withDescription("Method pelveza.abci.ABCIApplication.LoadLatest is unimplemented")
            )
        }

        // Each handler converts the wire message, calls the method above and converts the result back.
        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(descriptor)
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    echoDescriptor,
                ) {
                    // Example for echo: the wire Types.RequestEcho arrives as it, and
                    // RequestEchoConverter.convert turns it into a RequestEcho. echo, whether
                    // overridden or the default, returns a ResponseEcho, and
                    // ResponseEchoConverter.convert turns that into the Types.ResponseEcho that
                    // grpc-kotlin serializes. Client calls the same converter objects with the
                    // interface types, so each handles both directions.
                    ResponseEchoConverter.convert(echo(RequestEchoConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    flushDescriptor,
                ) {
                    // Each lambda runs once per incoming unary call, suspending in the context
                    // given to Server. The lambdas themselves keep no state between calls.
                    ResponseFlushConverter.convert(flush(RequestFlushConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    infoDescriptor,
                ) {
                    ResponseInfoConverter.convert(info(RequestInfoConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    checkTxDescriptor,
                ) {
                    // A converter that throws ends only this call with an error status; the server
                    // and the other registered methods keep serving.
                    ResponseCheckTxConverter.convert(checkTx(RequestCheckTxConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    queryDescriptor,
                ) {
                    ResponseQueryConverter.convert(query(RequestQueryConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    commitDescriptor,
                ) {
                    // Registration order does not affect dispatch. gRPC routes by the full method
                    // name in each descriptor, so this sequence only mirrors the field order
                    // above.
                    ResponseCommitConverter.convert(commit(RequestCommitConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    initChainDescriptor,
                ) {
                    ResponseInitChainConverter.convert(initChain(RequestInitChainConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    listSnapshotsDescriptor,
                ) {
                    ResponseListSnapshotsConverter.convert(listSnapshots(RequestListSnapshotsConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    offerSnapshotDescriptor,
                ) {
                    ResponseOfferSnapshotConverter.convert(offerSnapshot(RequestOfferSnapshotConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    loadSnapshotChunkDescriptor,
                ) {
                    // Same shape split over lines. The suspending override sits inside the outer
                    // convert, so a StatusException from loadSnapshotChunk skips that convert and
                    // reaches the client as the call's status.
                    ResponseLoadSnapshotChunkConverter.convert(
                        loadSnapshotChunk(RequestLoadSnapshotChunkConverter.convert(it))
                    )
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    applySnapshotChunkDescriptor,
                ) {
                    ResponseApplySnapshotChunkConverter.convert(
                        applySnapshotChunk(RequestApplySnapshotChunkConverter.convert(it))
                    )
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    prepareProposalDescriptor,
                ) {
                    // If the override returns normally, the converted response is the only message
                    // sent for this call, since every binding here is unary: one request in, one
                    // response out.
                    ResponsePrepareProposalConverter.convert(
                        prepareProposal(RequestPrepareProposalConverter.convert(it))
                    )
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    processProposalDescriptor,
                ) {
                    ResponseProcessProposalConverter.convert(
                        processProposal(RequestProcessProposalConverter.convert(it))
                    )
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    extendVoteDescriptor,
                ) {
                    ResponseExtendVoteConverter.convert(extendVote(RequestExtendVoteConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    verifyVoteExtensionDescriptor,
                ) {
                    ResponseVerifyVoteExtensionConverter.convert(
                        verifyVoteExtension(RequestVerifyVoteExtensionConverter.convert(it))
                    )
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    finalizeBlockDescriptor,
                ) {
                    ResponseFinalizeBlockConverter.convert(finalizeBlock(RequestFinalizeBlockConverter.convert(it)))
                }
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context,
                    loadLatestDescriptor,
                ) {
                    // Last handler before build(). Adding a second handler with a descriptor
                    // already used makes the builder throw on the duplicate name, and build() then
                    // checks the full set against descriptor. Both failures appear when
                    // bindService is called.
                    ResponseLoadLatestConverter.convert(loadLatest(RequestLoadLatestConverter.convert(it)))
                }
            )
            .build()
    }

    /**
     * Implements ABCIApplication over a remote service, with one unary RPC per interface call.
     * Each call reads the channel and call options from option. The same two values are also
     * handed to AbstractCoroutineStub, so stub helpers such as withDeadline can derive a new
     * instance through build.
     */
    open class Client(
        private val option: GrpcClientOption,
    ) : ABCIApplication,
        AbstractCoroutineStub<pelveza.abci.grpc.ABCIApplicationGrpc.Client>(option.channel, option.callOptions) {

        /**
         * A fresh Client is built here whenever the stub derives a copy with a new channel or call
         * options. It is typed as the other Client in pelveza.abci.grpc.ABCIApplicationGrpc,
         * not this one, so a copy does not keep subclass overrides of this open class.
         */
        override fun build(
            channel: Channel,
            callOptions: CallOptions
        ): pelveza.abci.grpc.ABCIApplicationGrpc.Client = pelveza.abci.grpc.ABCIApplicationGrpc.Client(
            GrpcClientOption(
                channel = channel,
                callOptions = callOptions,
            )
        )

        /**
         * Form required by ABCIApplication. It passes a fresh, empty Metadata, so no extra request
         * headers are sent; callers that need headers use the overload below.
         */
        override suspend fun echo(request: RequestEcho): ResponseEcho = echo(request, Metadata())
        /**
         * Works in three steps. RequestEchoConverter turns the interface request into
         * Types.RequestEcho, ClientCalls.unaryRpc suspends until the server replies or the call
         * fails, and ResponseEchoConverter turns the Types.ResponseEcho back. A non-OK status,
         * including the server's UNIMPLEMENTED default, is thrown from unaryRpc as a
         * StatusException, so no response conversion happens.
         */
        suspend fun echo(request: RequestEcho, metadata: Metadata): ResponseEcho = ResponseEchoConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = echoDescriptor,
                request = RequestEchoConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun flush(request: RequestFlush): ResponseFlush = flush(request, Metadata())
        /**
         * metadata becomes this call's request headers. The one-argument form passes a new empty
         * instance on each call, so only callers of this overload decide what is sent.
         */
        suspend fun flush(request: RequestFlush, metadata: Metadata): ResponseFlush = ResponseFlushConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = flushDescriptor,
                request = RequestFlushConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun info(request: RequestInfo): ResponseInfo = info(request, Metadata())
        /**
         * Deadlines and other per-call settings come from option.callOptions, not from any
         * argument here. A Client made through build with other options carries its own option and
         * so uses those instead.
         */
        suspend fun info(request: RequestInfo, metadata: Metadata): ResponseInfo = ResponseInfoConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = infoDescriptor,
                request = RequestInfoConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun checkTx(request: RequestCheckTx): ResponseCheckTx = checkTx(request, Metadata())
        /**
         * Cancelling the coroutine that awaits this call cancels the RPC, since unaryRpc ties the
         * call's lifetime to that coroutine.
         */
        suspend fun checkTx(request: RequestCheckTx, metadata: Metadata): ResponseCheckTx =
            ResponseCheckTxConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = checkTxDescriptor,
                    request = RequestCheckTxConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun query(request: RequestQuery): ResponseQuery = query(request, Metadata())
        suspend fun query(request: RequestQuery, metadata: Metadata): ResponseQuery = ResponseQueryConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = queryDescriptor,
                request = RequestQueryConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun commit(request: RequestCommit): ResponseCommit = commit(request, Metadata())
        /**
         * Like every two-argument method here, this uses option.channel rather than the stub's own
         * channel property. Both are set from the same GrpcClientOption at construction, so they
         * agree.
         */
        suspend fun commit(request: RequestCommit, metadata: Metadata): ResponseCommit =
            ResponseCommitConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = commitDescriptor,
                    request = RequestCommitConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun initChain(request: RequestInitChain): ResponseInitChain = initChain(request, Metadata())
        suspend fun initChain(request: RequestInitChain, metadata: Metadata): ResponseInitChain =
            ResponseInitChainConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = initChainDescriptor,
                    request = RequestInitChainConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun listSnapshots(request: RequestListSnapshots): ResponseListSnapshots =
            listSnapshots(request, Metadata())
        suspend fun listSnapshots(request: RequestListSnapshots, metadata: Metadata): ResponseListSnapshots =
            ResponseListSnapshotsConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = listSnapshotsDescriptor,
                    request = RequestListSnapshotsConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun offerSnapshot(request: RequestOfferSnapshot): ResponseOfferSnapshot =
            offerSnapshot(request, Metadata())
        suspend fun offerSnapshot(request: RequestOfferSnapshot, metadata: Metadata): ResponseOfferSnapshot =
            ResponseOfferSnapshotConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = offerSnapshotDescriptor,
                    request = RequestOfferSnapshotConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun loadSnapshotChunk(request: RequestLoadSnapshotChunk): ResponseLoadSnapshotChunk =
            loadSnapshotChunk(request, Metadata())
        /**
         * Unlike the server side, nothing here turns a failure into a status. A StatusException
         * from unaryRpc, or an exception from either converter, propagates to the suspending
         * caller.
         */
        suspend fun loadSnapshotChunk(
            request: RequestLoadSnapshotChunk,
            metadata: Metadata
        ): ResponseLoadSnapshotChunk = ResponseLoadSnapshotChunkConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = loadSnapshotChunkDescriptor,
                request = RequestLoadSnapshotChunkConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun applySnapshotChunk(request: RequestApplySnapshotChunk): ResponseApplySnapshotChunk =
            applySnapshotChunk(request, Metadata())
        suspend fun applySnapshotChunk(
            request: RequestApplySnapshotChunk,
            metadata: Metadata
        ): ResponseApplySnapshotChunk = ResponseApplySnapshotChunkConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = applySnapshotChunkDescriptor,
                request = RequestApplySnapshotChunkConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun prepareProposal(request: RequestPrepareProposal): ResponsePrepareProposal =
            prepareProposal(request, Metadata())
        suspend fun prepareProposal(request: RequestPrepareProposal, metadata: Metadata): ResponsePrepareProposal =
            ResponsePrepareProposalConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = prepareProposalDescriptor,
                    request = RequestPrepareProposalConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun processProposal(request: RequestProcessProposal): ResponseProcessProposal =
            processProposal(request, Metadata())
        suspend fun processProposal(request: RequestProcessProposal, metadata: Metadata): ResponseProcessProposal =
            ResponseProcessProposalConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = processProposalDescriptor,
                    request = RequestProcessProposalConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        /**
         * The Metadata overloads are final, so overriding the one-argument form in a subclass
         * changes only interface calls. Direct calls to the overload still go straight to
         * unaryRpc.
         */
        override suspend fun extendVote(request: RequestExtendVote): ResponseExtendVote =
            extendVote(request, Metadata())
        suspend fun extendVote(request: RequestExtendVote, metadata: Metadata): ResponseExtendVote =
            ResponseExtendVoteConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = extendVoteDescriptor,
                    request = RequestExtendVoteConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        override suspend fun verifyVoteExtension(request: RequestVerifyVoteExtension): ResponseVerifyVoteExtension =
            verifyVoteExtension(request, Metadata())
        /**
         * Same three-step path. The request converter runs before any network activity, so a
         * request it cannot convert fails locally without starting an RPC.
         */
        suspend fun verifyVoteExtension(
            request: RequestVerifyVoteExtension,
            metadata: Metadata
        ): ResponseVerifyVoteExtension = ResponseVerifyVoteExtensionConverter.convert(
            ClientCalls.unaryRpc(
                channel = option.channel,
                method = verifyVoteExtensionDescriptor,
                request = RequestVerifyVoteExtensionConverter.convert(request),
                callOptions = option.callOptions,
                headers = metadata,
            )
        )

        override suspend fun finalizeBlock(request: RequestFinalizeBlock): ResponseFinalizeBlock =
            finalizeBlock(request, Metadata())
        suspend fun finalizeBlock(request: RequestFinalizeBlock, metadata: Metadata): ResponseFinalizeBlock =
            ResponseFinalizeBlockConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = finalizeBlockDescriptor,
                    request = RequestFinalizeBlockConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )

        /**
         * Last one-argument form. The Metadata overloads are not marked override and so are not
         * part of ABCIApplication, which means callers holding only the interface type always send
         * empty headers.
         */
        override suspend fun loadLatest(request: RequestLoadLatest): ResponseLoadLatest = loadLatest(request, Metadata())
        /**
         * Final RPC. The converter pair and loadLatestDescriptor must agree on
         * Types.RequestLoadLatest and Types.ResponseLoadLatest, and the descriptor's generic
         * parameters enforce that at compile time.
         */
        suspend fun loadLatest(request: RequestLoadLatest, metadata: Metadata): ResponseLoadLatest =
            ResponseLoadLatestConverter.convert(
                ClientCalls.unaryRpc(
                    channel = option.channel,
                    method = loadLatestDescriptor,
                    request = RequestLoadLatestConverter.convert(request),
                    callOptions = option.callOptions,
                    headers = metadata,
                )
            )
    }

}
