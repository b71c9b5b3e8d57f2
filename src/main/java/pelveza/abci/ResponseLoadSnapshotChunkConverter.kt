/*
 * Exposes the snapshot-chunk mapper as one shared converter object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseLoadSnapshotChunkConverter
    : ResponseLoadSnapshotChunkJvmConverter()
    , ProtobufConverter<ResponseLoadSnapshotChunk>
