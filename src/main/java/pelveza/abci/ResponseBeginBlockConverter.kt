/*
 * Singleton that joins the BeginBlock mapper with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseBeginBlockConverter : ResponseBeginBlockJvmConverter(), ProtobufConverter<ResponseBeginBlock>
