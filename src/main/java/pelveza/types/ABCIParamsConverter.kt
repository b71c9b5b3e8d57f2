/*
 * Singleton converter that KotlinxSerializer passes to protobuf encoders and decoders.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ABCIParamsConverter : ABCIParamsJvmConverter(), ProtobufConverter<ABCIParams>
