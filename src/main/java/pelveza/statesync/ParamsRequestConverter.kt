/*
 * Single shared ParamsRequest converter, used by the kotlinx serializer of ParamsRequest.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

object ParamsRequestConverter : ParamsRequestJvmConverter(), ProtobufConverter<ParamsRequest>
