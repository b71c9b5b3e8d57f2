/*
 * Singleton used on the protobuf path, with its mapping inherited from
 * RequestVerifyVoteExtensionJvmConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestVerifyVoteExtensionConverter : RequestVerifyVoteExtensionJvmConverter(), ProtobufConverter<RequestVerifyVoteExtension>
