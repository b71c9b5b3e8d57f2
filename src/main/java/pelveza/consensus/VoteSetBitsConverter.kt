/*
 * Singleton combining the VoteSetBits mapping with the ProtobufConverter interface.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object VoteSetBitsConverter : VoteSetBitsJvmConverter(), ProtobufConverter<VoteSetBits>
