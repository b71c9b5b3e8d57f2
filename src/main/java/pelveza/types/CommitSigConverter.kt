/*
 * Provides the single shared CommitSig converter that CommitJvmConverter calls for each signature.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object CommitSigConverter : CommitSigJvmConverter(), ProtobufConverter<CommitSig>
