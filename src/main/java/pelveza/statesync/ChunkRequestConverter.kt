/*
 * Singleton that exposes the ChunkRequest mapping as a ProtobufConverter and reuses the JVM
 * mapper's conversions.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ChunkRequestConverter : ChunkRequestJvmConverter(), ProtobufConverter<ChunkRequest>
