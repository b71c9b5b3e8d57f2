/*
 * Exposes the Request mapping as one shared object typed as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestConverter : RequestJvmConverter(), ProtobufConverter<Request>
