/*
 * Publishes ResponseFinalizeBlockJvmConverter's mapping as one shared ProtobufConverter singleton
 * object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseFinalizeBlockConverter : ResponseFinalizeBlockJvmConverter(), ProtobufConverter<ResponseFinalizeBlock>
