/*
 * Exposes a single shared instance of the ExtendedCommitInfo protobuf mapper.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ExtendedCommitInfoConverter : ExtendedCommitInfoJvmConverter(), ProtobufConverter<ExtendedCommitInfo>
