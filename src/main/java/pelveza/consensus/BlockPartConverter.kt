/*
 * Single shared instance that adds ProtobufConverter to the BlockPart mapping.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockPartConverter : BlockPartJvmConverter(),
    ProtobufConverter<BlockPart>
