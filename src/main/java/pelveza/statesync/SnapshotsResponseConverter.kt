/*
 * Exposes the snapshot-response mapping as one shared converter instance.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object SnapshotsResponseConverter : SnapshotsResponseJvmConverter(), ProtobufConverter<SnapshotsResponse>
