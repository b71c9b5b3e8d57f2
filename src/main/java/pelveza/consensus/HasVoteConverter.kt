/*
 * Exposes HasVoteJvmConverter's mapping as a singleton ProtobufConverter for HasVote values.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object HasVoteConverter : HasVoteJvmConverter(), ProtobufConverter<HasVote>
