/*
 * Singleton pairing RequestLoadSnapshotChunkJvmConverter's field mapping with the
 * ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestLoadSnapshotChunkConverter : RequestLoadSnapshotChunkJvmConverter(), ProtobufConverter<RequestLoadSnapshotChunk>
