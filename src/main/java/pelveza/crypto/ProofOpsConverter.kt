/*
 * Exposes ProofOpsJvmConverter's mapping as the ProtobufConverter that ProofOps.KotlinxSerializer
 * uses.
 */
package pelveza.crypto

import kr.jadekim.protobuf.converter.ProtobufConverter

object ProofOpsConverter : ProofOpsJvmConverter(), ProtobufConverter<ProofOps>
