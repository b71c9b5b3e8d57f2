package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * JVM side of the expect/pair; all mapping logic is inherited from
 * SnapshotsRequestJvmConverter.
 */
object SnapshotsRequestConverter : SnapshotsRequestJvmConverter(), ProtobufConverter<SnapshotsRequest>
