package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * Converter between the Protobuf data type and the Kotlin data type.
 */
public object TimeoutParamsConverter : TimeoutParamsJvmConverter(), ProtobufConverter<TimeoutParams>
