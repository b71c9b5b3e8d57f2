/*
 * Exposes the Proof mapping as one shared ProtobufConverter object.
 */
package pelveza.crypto

import kr.jadekim.protobuf.converter.ProtobufConverter

object ProofConverter: ProofJvmConverter(), ProtobufConverter<Proof>
