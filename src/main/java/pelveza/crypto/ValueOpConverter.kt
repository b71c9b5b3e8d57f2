/*
 * Singleton that exposes the ValueOp mapping as the ProtobufConverter for ValueOp.
 */
package pelveza.crypto

import kr.jadekim.protobuf.converter.ProtobufConverter

object ValueOpConverter : ValueOpJvmConverter(), ProtobufConverter<ValueOp>
