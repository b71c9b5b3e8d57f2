/*
 * Singleton exposing BitArrayJvmConverter's mapping as the ProtobufConverter for BitArray.
 */
package pelveza.libs.bits

import kr.jadekim.protobuf.converter.ProtobufConverter

object BitArrayConverter : BitArrayJvmConverter(), ProtobufConverter<BitArray>
