/*
 * Singleton joining EvidenceListJvmConverter's mapping with the ProtobufConverter interface that
 * KotlinxSerializer hands to protobuf encoders.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object EvidenceListConverter : EvidenceListJvmConverter(), ProtobufConverter<EvidenceList>
