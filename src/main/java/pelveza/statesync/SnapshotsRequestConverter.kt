package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * All mapping logic is inherited from SnapshotsRequestJvmConverter.
 */
object SnapshotsRequestConverter : SnapshotsRequestJvmConverter(), ProtobufConverter<SnapshotsRequest>
