/*
 * Maps between the Kotlin ProofOps and the generated ProofOuterClass.ProofOps, converting each op
 * with ProofOpConverter.
 */
package pelveza.crypto

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ProofOpsJvmConverter : ProtobufTypeMapper<ProofOps, ProofOuterClass.ProofOps> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ProofOps.getDescriptor()

    override val parser: Parser<ProofOuterClass.ProofOps> = ProofOuterClass.ProofOps.parser()

    override val default: ProofOuterClass.ProofOps = ProofOuterClass.ProofOps.getDefaultInstance()

    /**
     * Maps each proto op in order; an empty ops list gives an empty ProofOps.
     */
    override fun convert(obj: ProofOuterClass.ProofOps): ProofOps {
        return ProofOps(
            ops = obj.opsList.map { ProofOpConverter.convert(it) },
        )
    }

    override fun convert(obj: ProofOps): ProofOuterClass.ProofOps {
        // Builds a new proto message and adds all converted ops at once, preserving the Kotlin
        // list order.
        val builder = ProofOuterClass.ProofOps.newBuilder()
        builder.addAllOps(obj.ops.map { ProofOpConverter.convert(it) })
        return builder.build()
    }
}
