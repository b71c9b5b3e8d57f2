/*
 * Gives one shared Evidence converter built on EvidenceJvmConverter and ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object EvidenceConverter : EvidenceJvmConverter(), ProtobufConverter<Evidence>
