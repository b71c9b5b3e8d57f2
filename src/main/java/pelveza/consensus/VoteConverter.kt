/*
 * Exposes one shared converter between consensus Vote objects and their protobuf messages.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object VoteConverter : VoteJvmConverter(), ProtobufConverter<Vote>
