/*
 * Exposes PexMessageJvmConverter's mapping as this library's ProtobufConverter.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object PexMessageConverter : PexMessageJvmConverter(), ProtobufConverter<PexMessage>
