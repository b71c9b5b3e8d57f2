/*
 * Singleton mapper that the RequestApplySnapshotChunk serializer hands to protobuf encoders and
 * decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestApplySnapshotChunkConverter : RequestApplySnapshotChunkJvmConverter(), ProtobufConverter<RequestApplySnapshotChunk>
