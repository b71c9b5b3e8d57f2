/*
 * Gives the protobuf framework a single shared instance of the JVM mapping.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object SynchronyParamsConverter : SynchronyParamsJvmConverter(), ProtobufConverter<SynchronyParams>
