/*
 * Maps the ValidatorSet model to its generated protobuf message and back. Each validator and the
 * proposer are handed to ValidatorConverter, and total voting power is copied directly.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ValidatorSetJvmConverter :
    ProtobufTypeMapper<ValidatorSet, ValidatorOuterClass.ValidatorSet> {

    override val descriptor: Descriptors.Descriptor =
        ValidatorOuterClass.ValidatorSet.getDescriptor()

    override val parser: Parser<ValidatorOuterClass.ValidatorSet> =
        ValidatorOuterClass.ValidatorSet.parser()

    override val default: ValidatorOuterClass.ValidatorSet =
        ValidatorOuterClass.ValidatorSet.getDefaultInstance()

    /**
     * Protobuf getters return a default instance when the proposer is unset, so conversion runs on
     * that instance instead of producing null.
     */
    override fun convert(obj: ValidatorOuterClass.ValidatorSet) =
        ValidatorSet(
            validators = obj.getValidatorsList().map(ValidatorConverter::convert),
            proposer = obj.getProposer().let(ValidatorConverter::convert),
            totalVotingPower = obj.getTotalVotingPower()
        )

    override fun convert(obj: ValidatorSet) =
        ValidatorOuterClass.ValidatorSet.newBuilder().also {
            it.addAllValidators(obj.validators.map(ValidatorConverter::convert))
            // Assigning the proposer marks it as set in the built message, even when it holds only
            // default values.
            it.proposer = obj.proposer.let(ValidatorConverter::convert)
            it.totalVotingPower = obj.totalVotingPower
        }.build()
}
