/*
 * A single shared object that joins VoteJvmConverter to ProtobufConverter<Vote>.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object VoteConverter : VoteJvmConverter(), ProtobufConverter<Vote>
