/*
 * Singleton pairing VoteInfoJvmConverter's mapping with the ProtobufConverter interface for
 * VoteInfo.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object VoteInfoConverter: VoteInfoJvmConverter(), ProtobufConverter<VoteInfo>
