/*
 * Provides one shared instance of the end-block converter as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseEndBlockConverter : ResponseEndBlockJvmConverter(), ProtobufConverter<ResponseEndBlock>
