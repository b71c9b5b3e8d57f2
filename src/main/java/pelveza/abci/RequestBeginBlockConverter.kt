/*
 * Binds the begin-block request mapper into the protobuf converter interface as one shared object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestBeginBlockConverter : RequestBeginBlockJvmConverter(), ProtobufConverter<RequestBeginBlock>
