/*
 * Singleton that pairs ResponseEchoJvmConverter's mapping with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseEchoConverter : ResponseEchoJvmConverter(), ProtobufConverter<ResponseEcho>
