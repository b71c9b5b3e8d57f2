/*
 * Binds the RequestEcho mapping to the ProtobufConverter interface as one shared object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestEchoConverter : RequestEchoJvmConverter(),
    ProtobufConverter<RequestEcho>
