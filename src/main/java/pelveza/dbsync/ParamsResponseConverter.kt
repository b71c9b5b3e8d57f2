/*
 * Singleton converter used by ParamsResponse.KotlinxSerializer for protobuf encoding and decoding.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ParamsResponseConverter : ParamsResponseJvmConverter(),
    ProtobufConverter<ParamsResponse>
