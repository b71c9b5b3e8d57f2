/*
 * Singleton joining BlockJvmConverter's mapping to ProtobufConverter for Block.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockConverter : BlockJvmConverter(), ProtobufConverter<Block>
