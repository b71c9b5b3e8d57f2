/*
 * Singleton combining ResponseCommitJvmConverter's two-way field mapping with the
 * ProtobufConverter interface for ResponseCommit.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseCommitConverter : ResponseCommitJvmConverter(), ProtobufConverter<ResponseCommit>
