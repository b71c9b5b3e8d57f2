/*
 * Shares one converter instance combining the JVM mapping with ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ExtendedVoteInfoConverter : ExtendedVoteInfoJvmConverter(), ProtobufConverter<ExtendedVoteInfo>
