/*
 * Defines client and server bindings for a gRPC service with three unary calls: fetching a public
 * key, signing a vote and signing a proposal. Each call's MethodDescriptor is built lazily once
 * and then shared by the three client stub kinds, the server binding and the service descriptor.
 * Clients pick an async, blocking or future stub over a Channel. Servers implement AsyncService or
 * extend PrivValidatorAPIImplBase, and bindService routes each incoming call through
 * MethodHandlers by an integer method id. The schema suppliers tie every descriptor back to the
 * protobuf file descriptor held by Service.
 */
package pelveza.privval;

@io.grpc.stub.annotations.GrpcGenerated
public final class PrivValidatorAPIGrpc {

  private PrivValidatorAPIGrpc() {}

  /**
   * Prefix of every full method name, so GetPubKey becomes
   * "pelveza.privval.PrivValidatorAPI/GetPubKey"; clients and servers must agree on it exactly.
   */
  public static final String SERVICE_NAME = "pelveza.privval.PrivValidatorAPI";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Types.PubKeyRequest,
      Types.PubKeyResponse> getGetPubKeyMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetPubKey",
      requestType = Types.PubKeyRequest.class,
      responseType = Types.PubKeyResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Types.PubKeyRequest,
      Types.PubKeyResponse> getGetPubKeyMethod() {
    // Double-checked locking: the volatile field is read once into a local, and the lock is taken
    // only while it is null. The value is re-read inside the lock so that concurrent first callers
    // build just one descriptor. Returning the local avoids a second volatile read.
    io.grpc.MethodDescriptor<Types.PubKeyRequest, Types.PubKeyResponse> getGetPubKeyMethod;
    if ((getGetPubKeyMethod = PrivValidatorAPIGrpc.getGetPubKeyMethod) == null) {
      synchronized (PrivValidatorAPIGrpc.class) {
        if ((getGetPubKeyMethod = PrivValidatorAPIGrpc.getGetPubKeyMethod) == null) {
          // Unary descriptor whose marshallers come from the default instances of the request and
          // response messages. The schema supplier is keyed by "GetPubKey" so that reflection can
          // find the proto method.
          PrivValidatorAPIGrpc.getGetPubKeyMethod = getGetPubKeyMethod =
              io.grpc.MethodDescriptor.<Types.PubKeyRequest, Types.PubKeyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPubKey"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.PubKeyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.PubKeyResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PrivValidatorAPIMethodDescriptorSupplier("GetPubKey"))
              .build();
        }
      }
    }
    return getGetPubKeyMethod;
  }

  /**
   * Cached descriptor for SignVote, published the same way as the GetPubKey one.
   */
  private static volatile io.grpc.MethodDescriptor<Types.SignVoteRequest,
      Types.SignedVoteResponse> getSignVoteMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SignVote",
      requestType = Types.SignVoteRequest.class,
      responseType = Types.SignedVoteResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Types.SignVoteRequest,
      Types.SignedVoteResponse> getSignVoteMethod() {
    // Same double-checked build as getGetPubKeyMethod, pairing SignVoteRequest with
    // SignedVoteResponse.
    io.grpc.MethodDescriptor<Types.SignVoteRequest, Types.SignedVoteResponse> getSignVoteMethod;
    if ((getSignVoteMethod = PrivValidatorAPIGrpc.getSignVoteMethod) == null) {
      synchronized (PrivValidatorAPIGrpc.class) {
        if ((getSignVoteMethod = PrivValidatorAPIGrpc.getSignVoteMethod) == null) {
          PrivValidatorAPIGrpc.getSignVoteMethod = getSignVoteMethod =
              io.grpc.MethodDescriptor.<Types.SignVoteRequest, Types.SignedVoteResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignVote"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.SignVoteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.SignedVoteResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PrivValidatorAPIMethodDescriptorSupplier("SignVote"))
              .build();
        }
      }
    }
    return getSignVoteMethod;
  }

  /**
   * Cached descriptor for SignProposal, published through the same volatile pattern.
   */
  private static volatile io.grpc.MethodDescriptor<Types.SignProposalRequest,
      Types.SignedProposalResponse> getSignProposalMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SignProposal",
      requestType = Types.SignProposalRequest.class,
      responseType = Types.SignedProposalResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Types.SignProposalRequest,
      Types.SignedProposalResponse> getSignProposalMethod() {
    // Same lazy build, pairing SignProposalRequest with SignedProposalResponse under the name
    // "SignProposal".
    io.grpc.MethodDescriptor<Types.SignProposalRequest, Types.SignedProposalResponse> getSignProposalMethod;
    if ((getSignProposalMethod = PrivValidatorAPIGrpc.getSignProposalMethod) == null) {
      synchronized (PrivValidatorAPIGrpc.class) {
        if ((getSignProposalMethod = PrivValidatorAPIGrpc.getSignProposalMethod) == null) {
          PrivValidatorAPIGrpc.getSignProposalMethod = getSignProposalMethod =
              io.grpc.MethodDescriptor.<Types.SignProposalRequest, Types.SignedProposalResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignProposal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.SignProposalRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Types.SignedProposalResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PrivValidatorAPIMethodDescriptorSupplier("SignProposal"))
              .build();
        }
      }
    }
    return getSignProposalMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PrivValidatorAPIStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the stub with default CallOptions. The private
    // constructor can only be reached through this factory or through build.
    io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIStub>() {
        @java.lang.Override
        public PrivValidatorAPIStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrivValidatorAPIStub(channel, callOptions);
        }
      };
    return PrivValidatorAPIStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PrivValidatorAPIBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing a stub whose calls block the calling thread.
    io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIBlockingStub>() {
        @java.lang.Override
        public PrivValidatorAPIBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrivValidatorAPIBlockingStub(channel, callOptions);
        }
      };
    return PrivValidatorAPIBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PrivValidatorAPIFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a stub whose calls return ListenableFutures.
    io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrivValidatorAPIFutureStub>() {
        @java.lang.Override
        public PrivValidatorAPIFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrivValidatorAPIFutureStub(channel, callOptions);
        }
      };
    return PrivValidatorAPIFutureStub.newStub(factory, channel);
  }

  /**
   * Every method has a default body that fails the call, so an implementer overrides only the
   * calls it serves. A call to a method that is not overridden ends with status UNIMPLEMENTED
   * rather than failing to compile.
   */
  public interface AsyncService {

    default void getPubKey(Types.PubKeyRequest request,
        io.grpc.stub.StreamObserver<Types.PubKeyResponse> responseObserver) {
      // Closes the call on responseObserver with UNIMPLEMENTED status for this method's
      // descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPubKeyMethod(), responseObserver);
    }

    default void signVote(Types.SignVoteRequest request,
        io.grpc.stub.StreamObserver<Types.SignedVoteResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignVoteMethod(), responseObserver);
    }

    default void signProposal(Types.SignProposalRequest request,
        io.grpc.stub.StreamObserver<Types.SignedProposalResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSignProposalMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service PrivValidatorAPI.
   */
  public static abstract class PrivValidatorAPIImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so subclasses cannot change the method mapping. It passes this object to the static
     * bindService as the AsyncService.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return PrivValidatorAPIGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service PrivValidatorAPI.
   */
  public static final class PrivValidatorAPIStub
      extends io.grpc.stub.AbstractAsyncStub<PrivValidatorAPIStub> {
    private PrivValidatorAPIStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with* methods to make a copy over the same channel with
     * changed options, such as a deadline.
     */
    @java.lang.Override
    protected PrivValidatorAPIStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PrivValidatorAPIStub(channel, callOptions);
    }

    public void getPubKey(Types.PubKeyRequest request,
        io.grpc.stub.StreamObserver<Types.PubKeyResponse> responseObserver) {
      // Creates a fresh ClientCall for each invocation and returns at once. The single response,
      // or an error, is later delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPubKeyMethod(), getCallOptions()), request, responseObserver);
    }

    public void signVote(Types.SignVoteRequest request,
        io.grpc.stub.StreamObserver<Types.SignedVoteResponse> responseObserver) {
      // Same asynchronous unary call, using the SignVote descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignVoteMethod(), getCallOptions()), request, responseObserver);
    }

    public void signProposal(Types.SignProposalRequest request,
        io.grpc.stub.StreamObserver<Types.SignedProposalResponse> responseObserver) {
      // Same asynchronous unary call, using the SignProposal descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSignProposalMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service PrivValidatorAPI.
   */
  public static final class PrivValidatorAPIBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PrivValidatorAPIBlockingStub> {
    private PrivValidatorAPIBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PrivValidatorAPIBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Used by the with* methods, so derived blocking stubs keep this class.
      return new PrivValidatorAPIBlockingStub(channel, callOptions);
    }

    public Types.PubKeyResponse getPubKey(Types.PubKeyRequest request) {
      // Waits on the calling thread for the one response; a failed call surfaces as a
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPubKeyMethod(), getCallOptions(), request);
    }

    public Types.SignedVoteResponse signVote(Types.SignVoteRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSignVoteMethod(), getCallOptions(), request);
    }

    public Types.SignedProposalResponse signProposal(Types.SignProposalRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSignProposalMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service PrivValidatorAPI.
   */
  public static final class PrivValidatorAPIFutureStub
      extends io.grpc.stub.AbstractFutureStub<PrivValidatorAPIFutureStub> {
    private PrivValidatorAPIFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PrivValidatorAPIFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PrivValidatorAPIFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Types.PubKeyResponse> getPubKey(
        Types.PubKeyRequest request) {
      // The returned future completes with the response or fails with the call's status;
      // cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPubKeyMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Types.SignedVoteResponse> signVote(
        Types.SignVoteRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignVoteMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Types.SignedProposalResponse> signProposal(
        Types.SignProposalRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSignProposalMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in MethodHandlers.invoke and must stay distinct and match the ids
   * passed in bindService; for example, a SignVote call registered with 1 is dispatched to
   * signVote.
   */
  private static final int METHODID_GET_PUB_KEY = 0;
  private static final int METHODID_SIGN_VOTE = 1;
  private static final int METHODID_SIGN_PROPOSAL = 2;

  /**
   * Implements all four server handler interfaces so that one class can back any call type, though
   * only unary handlers are registered here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // request and response types match that branch. An id outside 0 to 2 reaches the default and
      // throws AssertionError.
      switch (methodId) {
        case METHODID_GET_PUB_KEY:
          serviceImpl.getPubKey((Types.PubKeyRequest) request,
              (io.grpc.stub.StreamObserver<Types.PubKeyResponse>) responseObserver);
          break;
        case METHODID_SIGN_VOTE:
          serviceImpl.signVote((Types.SignVoteRequest) request,
              (io.grpc.stub.StreamObserver<Types.SignedVoteResponse>) responseObserver);
          break;
        case METHODID_SIGN_PROPOSAL:
          serviceImpl.signProposal((Types.SignProposalRequest) request,
              (io.grpc.stub.StreamObserver<Types.SignedProposalResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service declares no streaming calls, so this streaming entry point has no cases and
      // throws for any id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers the three descriptors, each wrapped by asyncUnaryCall around a MethodHandlers that
   * carries the service and the call's id. The builder checks that the registered methods match
   * those listed in getServiceDescriptor, so the two lists must change together.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetPubKeyMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Types.PubKeyRequest,
              Types.PubKeyResponse>(
                service, METHODID_GET_PUB_KEY)))
        .addMethod(
          getSignVoteMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Types.SignVoteRequest,
              Types.SignedVoteResponse>(
                service, METHODID_SIGN_VOTE)))
        .addMethod(
          getSignProposalMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Types.SignProposalRequest,
              Types.SignedProposalResponse>(
                service, METHODID_SIGN_PROPOSAL)))
        .build();
  }

  /**
   * Supplies the proto file descriptor from Service and looks up the service inside it by its
   * short name; gRPC reflection reads these through the schema descriptors.
   */
  private static abstract class PrivValidatorAPIBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    PrivValidatorAPIBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Service.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the file declares no service with this name.
      return getFileDescriptor().findServiceByName("PrivValidatorAPI");
    }
  }

  private static final class PrivValidatorAPIFileDescriptorSupplier
      extends PrivValidatorAPIBaseDescriptorSupplier {
    PrivValidatorAPIFileDescriptorSupplier() {}
  }

  /**
   * Adds a per-method lookup on top of the base supplier; one instance is attached to each
   * MethodDescriptor.
   */
  private static final class PrivValidatorAPIMethodDescriptorSupplier
      extends PrivValidatorAPIBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    PrivValidatorAPIMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // methodName must equal the proto method name, such as "SignVote"; otherwise
      // findMethodByName returns null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Volatile for the same publication reason as the cached method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds the gRPC service descriptor with the same double-checked locking. While holding
   * the class lock it calls the three method getters, which lock the same monitor again; this
   * works because Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PrivValidatorAPIGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new PrivValidatorAPIFileDescriptorSupplier())
              .addMethod(getGetPubKeyMethod())
              .addMethod(getSignVoteMethod())
              .addMethod(getSignProposalMethod())
              .build();
        }
      }
    }
    return result;
  }
}
