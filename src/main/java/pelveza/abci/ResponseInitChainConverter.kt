/*
 * Exposes the ResponseInitChain mapping below as one shared ProtobufConverter singleton.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseInitChainConverter : ResponseInitChainJvmConverter(), ProtobufConverter<ResponseInitChain>
