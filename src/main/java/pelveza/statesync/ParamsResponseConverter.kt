/*
 * Exposes the ParamsResponse mapping as the singleton converter that
 * ParamsResponse.KotlinxSerializer hands to protobuf encoders.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ParamsResponseConverter : ParamsResponseJvmConverter(),
    ProtobufConverter<ParamsResponse>
