/*
 * Exposes ResponseApplySnapshotChunkJvmConverter's mapping as a single shared ProtobufConverter
 * object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseApplySnapshotChunkConverter : ResponseApplySnapshotChunkJvmConverter(), ProtobufConverter<ResponseApplySnapshotChunk>
