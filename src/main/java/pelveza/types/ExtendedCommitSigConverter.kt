/*
 * Combines the JVM converter base with the ProtobufConverter interface for ExtendedCommitSig.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ExtendedCommitSigConverter : ExtendedCommitSigJvmConverter(),
    ProtobufConverter<ExtendedCommitSig>
