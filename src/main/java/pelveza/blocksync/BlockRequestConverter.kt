/*
 * Joins BlockRequestJvmConverter's mapping with the ProtobufConverter interface into one
 * singleton.
 */
package pelveza.blocksync

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockRequestConverter : BlockRequestJvmConverter(), ProtobufConverter<BlockRequest>
