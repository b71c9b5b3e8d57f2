/*
 * Singleton converter that the NoBlockResponse serializer passes to protobuf encoders and
 * decoders.
 */
package pelveza.blocksync

import kr.jadekim.protobuf.converter.ProtobufConverter

object NoBlockResponseConverter : NoBlockResponseJvmConverter(), ProtobufConverter<NoBlockResponse>
