/*
 * Singleton converter that KotlinxSerializer hands ParamsRequest values to for protobuf encoding
 * and decoding.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ParamsRequestConverter : ParamsRequestJvmConverter(),
    ProtobufConverter<ParamsRequest>
