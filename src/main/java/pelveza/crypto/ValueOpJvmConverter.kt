/*
 * Maps ValueOp between the Kotlin class and the generated ProofOuterClass.ValueOp message by
 * copying the key bytes and handing the proof to ProofConverter in each direction.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ValueOpJvmConverter : ProtobufTypeMapper<ValueOp, ProofOuterClass.ValueOp> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ValueOp.getDescriptor()

    override val parser: Parser<ProofOuterClass.ValueOp> = ProofOuterClass.ValueOp.parser()

    override val default: ProofOuterClass.ValueOp = ProofOuterClass.ValueOp.getDefaultInstance()

    override fun convert(obj: ProofOuterClass.ValueOp): ValueOp {
        return ValueOp(
            key = obj.key.toByteArray(),
            proof = ProofConverter.convert(obj.proof),
        )
    }

    override fun convert(obj: ValueOp): ProofOuterClass.ValueOp {
        val builder = ProofOuterClass.ValueOp.newBuilder()
        // ByteString.copyFrom copies the array, so later changes to obj.key do not reach the built
        // message; toByteArray in the other direction likewise returns a fresh array.
        builder.key = ByteString.copyFrom(obj.key)
        builder.proof = ProofConverter.convert(obj.proof)
        return builder.build()
    }
}
