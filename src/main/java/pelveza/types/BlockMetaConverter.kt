/*
 * A single shared converter for BlockMeta, reusing the mapping logic of BlockMetaJvmConverter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockMetaConverter : BlockMetaJvmConverter(), ProtobufConverter<BlockMeta>
