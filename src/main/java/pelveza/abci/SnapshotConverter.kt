/*
 * Provides the Snapshot mapping as one shared object that also serves as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object SnapshotConverter : pelveza.abci.SnapshotJvmConverter(), ProtobufConverter<Snapshot>
