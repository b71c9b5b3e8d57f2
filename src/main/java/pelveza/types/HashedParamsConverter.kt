/*
 * Single shared instance pairing HashedParamsJvmConverter's mapping with ProtobufConverter for
 * HashedParams.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object HashedParamsConverter : HashedParamsJvmConverter(), ProtobufConverter<HashedParams>
