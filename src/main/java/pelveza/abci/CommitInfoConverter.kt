/*
 * Singleton mapper that CommitInfo's serializer gives to protobuf encoders and decoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object CommitInfoConverter : CommitInfoJvmConverter(), ProtobufConverter<CommitInfo>
