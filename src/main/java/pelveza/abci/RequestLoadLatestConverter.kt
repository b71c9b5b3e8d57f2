/*
 * Singleton exposing the RequestLoadLatest mapping as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestLoadLatestConverter: RequestLoadLatestJvmConverter(), ProtobufConverter<RequestLoadLatest>
