/*
 * Singleton combining the DuplicateVoteEvidence JVM mapping with the ProtobufConverter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object DuplicateVoteEvidenceConverter : DuplicateVoteEvidenceJvmConverter(), ProtobufConverter<DuplicateVoteEvidence>
