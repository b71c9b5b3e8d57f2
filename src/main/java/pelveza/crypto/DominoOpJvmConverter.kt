/*
 * Maps between the Kotlin DominoOp and the generated ProofOuterClass.DominoOp message in both
 * directions, copying key, input and output field by field. The descriptor, parser and default
 * instance all come from the generated message class.
 */
package pelveza.crypto

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Left open so the DominoOpConverter object can inherit this mapping.
 */
open class DominoOpJvmConverter : ProtobufTypeMapper<DominoOp, ProofOuterClass.DominoOp> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.DominoOp.getDescriptor()
    override val parser: Parser<ProofOuterClass.DominoOp> = ProofOuterClass.DominoOp.parser()
    override val default: ProofOuterClass.DominoOp = ProofOuterClass.DominoOp.getDefaultInstance()

    override fun convert(obj: ProofOuterClass.DominoOp): DominoOp {
        return DominoOp(
            obj.key,
            obj.input,
            obj.output
        )
    }

    /**
     * Each call starts a new builder, so no builder state is shared between conversions.
     */
    override fun convert(obj: DominoOp): ProofOuterClass.DominoOp {
        val builder = ProofOuterClass.DominoOp.newBuilder()

        builder.key = obj.key
        builder.input = obj.input
        builder.output = obj.output

        return builder.build()
    }

}
