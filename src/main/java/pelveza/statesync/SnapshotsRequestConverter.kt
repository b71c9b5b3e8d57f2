package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * JVM side of the expect/actual pair; all mapping logic is inherited from
 * SnapshotsRequestJvmConverter.
 */
actual object SnapshotsRequestConverter : SnapshotsRequestJvmConverter(), ProtobufConverter<SnapshotsRequest>
