/*
 * Exposes the JVM mapping for SignedVoteResponse as one ProtobufConverter object that the
 * serializers pass around.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object SignedVoteResponseConverter : SignedVoteResponseJvmConverter(), ProtobufConverter<SignedVoteResponse>
