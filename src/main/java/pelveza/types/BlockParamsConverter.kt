/*
 * Exposes the field mapping of BlockParamsJvmConverter as one shared
 * ProtobufConverter<BlockParams> object.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object BlockParamsConverter : BlockParamsJvmConverter(), ProtobufConverter<BlockParams>
