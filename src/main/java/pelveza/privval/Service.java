package pelveza.privval;

/**
 * Holds the parsed file descriptor for the privval service proto.
 */
public final class Service {
  private Service() {}
  /**
   * The proto declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload, so that overload stays the single place where registration
    // happens.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string literals. It must stay byte-for-byte intact,
    // because any edit breaks parsing when the class loads.
    java.lang.String[] descriptorData = {
      "\n pelveza/privval/service.proto\022\022tend" +
      "ermint.privval\032\036tendermint/privval/types" +
      ".proto2\244\002\n\020PrivValidatorAPI\022R\n\tGetPubKey\022" +
      "!.pelveza.privval.PubKeyRequest\032\".ten" +
      "dermint.privval.PubKeyResponse\022W\n\010SignVo" +
      "te\022#.pelveza.privval.SignVoteRequest\032" +
      "&.pelveza.privval.SignedVoteResponse\022c" +
      "\n\014SignProposal\022\'.pelveza.privval.Sign" +
      "ProposalRequest\032*.pelveza.privval.Sign" +
      "edProposalResponseB;Z9github.com/tenderm" +
      "int/pelveza/proto/pelveza/privvalb" +
      "\006proto3"
    };
    // The types file descriptor must be listed as a dependency, because the service's message
    // types resolve against it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          pelveza.privval.Types.getDescriptor(),
        });
    pelveza.privval.Types.getDescriptor();
  }
}
