/*
 * Singleton that RequestQuery uses for protobuf, with its mapping inherited from
 * RequestQueryJvmConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestQueryConverter : RequestQueryJvmConverter(), ProtobufConverter<RequestQuery>
