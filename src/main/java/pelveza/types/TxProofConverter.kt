/*
 * Singleton that pairs the TxProof mapping below with the ProtobufConverter<TxProof> interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object TxProofConverter : TxProofJvmConverter(), ProtobufConverter<TxProof>
