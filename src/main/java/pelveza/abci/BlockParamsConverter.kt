/*
 * Singleton mapper that the BlockParams serializer hands to protobuf encoders and decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockParamsConverter : BlockParamsJvmConverter(), ProtobufConverter<BlockParams>
