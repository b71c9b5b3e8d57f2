/*
 * Singleton converter that RequestInitChain's serializer uses on the protobuf path.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestInitChainConverter : RequestInitChainJvmConverter(), ProtobufConverter<RequestInitChain>
