/*
 * Singleton that gives LightClientAttackEvidenceJvmConverter's mapping the ProtobufConverter type
 * used by the serializer.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object LightClientAttackEvidenceConverter : LightClientAttackEvidenceJvmConverter(), ProtobufConverter<LightClientAttackEvidence>
