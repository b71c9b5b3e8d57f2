/*
 * Exposes the ProofOp mapping as a single shared ProtobufConverter instance.
 */
package pelveza.crypto

import kr.jadekim.protobuf.converter.ProtobufConverter

object ProofOpConverter : ProofOpJvmConverter(), ProtobufConverter<ProofOp>
