package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

/**
 * Maps between the Kotlin NewRoundStep and generated Types.NewRoundStep field by field; only step
 * needs an unsigned conversion.
 */
open class NewRoundStepJvmConverter : ProtobufTypeMapper<NewRoundStep, Types.NewRoundStep> {

    override val descriptor: Descriptors.Descriptor = Types.NewRoundStep.getDescriptor()

    override val parser: Parser<Types.NewRoundStep> = Types.NewRoundStep.parser()

    override val default: Types.NewRoundStep = Types.NewRoundStep.getDefaultInstance()

    /**
     * Numeric fields pass through unchanged; step goes through asKotlinType for the uint32 mapping.
     */
    override fun convert(obj: Types.NewRoundStep): NewRoundStep = NewRoundStep(
        height = obj.height,
        round = obj.round,
        step = obj.step.asKotlinType,
        secondsSinceStartTime = obj.secondsSinceStartTime,
        lastCommitRound = obj.lastCommitRound
    )

    /**
     * Mirror of the parse direction: step goes back through asJavaType, and build() must stay
     * after all setters.
     */
    override fun convert(obj: NewRoundStep): Types.NewRoundStep = with(Types.NewRoundStep.newBuilder()) {
        height = obj.height
        round = obj.round
        step = obj.step.asJavaType
        secondsSinceStartTime = obj.secondsSinceStartTime
        lastCommitRound = obj.lastCommitRound

        build()
    }
}
