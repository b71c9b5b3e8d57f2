/*
 * Singleton protobuf converter for LightBlockRequest, inheriting its mapping from
 * LightBlockRequestJvmConverter.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object LightBlockRequestConverter : ProtobufConverter<LightBlockRequest>,
    LightBlockRequestJvmConverter()
