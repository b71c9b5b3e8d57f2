/*
 * Singleton combining ResponseJvmConverter with the ProtobufConverter interface for Response
 * values.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseConverter : ResponseJvmConverter(), ProtobufConverter<Response>
