/*
 * Single shared instance of the BlockID mapping, usable as a ProtobufConverter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object BlockIDConverter : BlockIDJvmConverter(), ProtobufConverter<BlockID>
