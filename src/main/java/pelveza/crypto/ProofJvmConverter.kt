/*
 * Converts proofs between the Kotlin Proof class and the generated protobuf message in both
 * directions, copying total, index, leaf hash and the ordered aunt list field by field.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ProofJvmConverter: ProtobufTypeMapper<Proof, ProofOuterClass. Proof> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass. Proof.getDescriptor()
    override val parser: Parser<ProofOuterClass. Proof> = ProofOuterClass. Proof.parser()

    private val _default: ProofOuterClass. Proof = ProofOuterClass. Proof.getDefaultInstance()

    override val default: ProofOuterClass. Proof
        get() = this._default

    override fun convert(obj: ProofOuterClass. Proof): Proof {
        return Proof(
            obj.getTotal(), 
            obj.getIndex(), 
            obj.getLeafHash().toByteArray(), 
            obj.getAuntsList().let {
            // Each aunt ByteString becomes its own byte array, keeping list order.
            it.map { it.toByteArray() }
        }, 
        )
    }

    override fun convert(obj: Proof): ProofOuterClass. Proof {
        return ProofOuterClass. Proof.newBuilder()
            .setTotal(obj.total)
            .setIndex(obj.index)
            .setLeafHash(ByteString.copyFrom(obj.leafHash))
            .addAllAunts(obj.aunts.map { ByteString.copyFrom(it) })
            .build()
    }
}
