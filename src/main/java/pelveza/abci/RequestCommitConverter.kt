/*
 * Exposes the RequestCommit mapping as one shared object typed as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestCommitConverter : RequestCommitJvmConverter(), ProtobufConverter<RequestCommit>
