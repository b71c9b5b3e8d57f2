/*
 * Singleton protobuf converter for LightBlockResponse, inheriting its mapping from
 * LightBlockResponseJvmConverter.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object LightBlockResponseConverter : ProtobufConverter<LightBlockResponse>,
    LightBlockResponseJvmConverter()
