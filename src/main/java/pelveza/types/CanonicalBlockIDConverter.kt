/*
 * Singleton that pairs the block ID mapping with the protobuf converter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object CanonicalBlockIDConverter : CanonicalBlockIDJvmConverter(), ProtobufConverter<CanonicalBlockID>
