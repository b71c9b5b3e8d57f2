/*
 * Builds a singleton ProtobufConverter for RequestFinalizeBlock on top of
 * RequestFinalizeBlockJvmConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestFinalizeBlockConverter : RequestFinalizeBlockJvmConverter(), ProtobufConverter<RequestFinalizeBlock>
