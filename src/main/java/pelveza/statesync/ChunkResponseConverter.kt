/*
 * Singleton that combines the ChunkResponse type mapping with ProtobufConverter behavior.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ChunkResponseConverter : ChunkResponseJvmConverter(), ProtobufConverter<ChunkResponse>
