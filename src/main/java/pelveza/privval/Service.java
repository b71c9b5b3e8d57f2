/*
 * Holds the protobuf file descriptor for the service definition. It is built once in the static
 * initializer from serialized descriptor data, with the Types descriptor as its dependency. The
 * gRPC schema suppliers read it through getDescriptor.
 */
package pelveza.privval;

public final class Service {
  private Service() {}
  /**
   * Empty body: no extensions are registered.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast sends this overload to the Lite one, which does nothing.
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
    java.lang.String[] descriptorData = {
      "\n\035pelveza/privval/service.proto\022\017pelveza" +
      ".privval\032\033pelveza/privval/types.proto2\222\002" +
      "\n\020PrivValidatorAPI\022L\n\tGetPubKey\022\036.pelvez" +
      "a.privval.PubKeyRequest\032\037.pelveza.privva" +
      "l.PubKeyResponse\022Q\n\010SignVote\022 .pelveza.p" +
      "rivval.SignVoteRequest\032#.pelveza.privval" +
      ".SignedVoteResponse\022]\n\014SignProposal\022$.pe" +
      "lveza.privval.SignProposalRequest\032\'.pelv" +
      "eza.privval.SignedProposalResponseb\006prot" +
      "o3"
    };
    // Parses the serialized data and links it against the Types file descriptor; the dependency
    // array must list Types for its message names to resolve.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          pelveza.privval.Types.getDescriptor(),
        });
    pelveza.privval.Types.getDescriptor();
  }
}
