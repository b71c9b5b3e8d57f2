/*
 * Maps ProofOp values to and from the generated ProofOuterClass.ProofOp message field by field,
 * taking the descriptor, parser and default instance straight from the generated class.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ProofOpJvmConverter : ProtobufTypeMapper<ProofOp, ProofOuterClass.ProofOp> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ProofOp.getDescriptor()
    override val parser: Parser<ProofOuterClass.ProofOp> = ProofOuterClass.ProofOp.parser()
    override val default: ProofOuterClass.ProofOp = ProofOuterClass.ProofOp.getDefaultInstance()

    /**
     * toByteArray copies the bytes, so the result shares no buffer with the message.
     */
    override fun convert(obj: ProofOuterClass.ProofOp): ProofOp {
        return ProofOp(
            obj.type,
            obj.key.toByteArray(),
            obj.data.toByteArray()
        )
    }

    override fun convert(obj: ProofOp): ProofOuterClass.ProofOp {
        return ProofOuterClass.ProofOp.newBuilder().apply {
            type = obj.type
            // copyFrom copies the array, so later changes to obj.key do not reach the built
            // message.
            key = ByteString.copyFrom(obj.key)
            data = ByteString.copyFrom(obj.data)
        }.build()
    }

}
