/*
 * Converts LightClientAttackEvidence to and from the generated Types.LightClientAttackEvidence.
 * Nested messages go through their own converters: LightBlockConverter for the block,
 * ValidatorConverter for each listed validator, and google.protobuf.TimestampConverter for the
 * timestamp. Plain Long fields are copied directly. The descriptor, parser and default instance
 * all come from the generated class.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class LightClientAttackEvidenceJvmConverter : ProtobufTypeMapper<LightClientAttackEvidence, Types.LightClientAttackEvidence> {

    override val descriptor: Descriptors.Descriptor = Types.LightClientAttackEvidence.getDescriptor()

    override val parser: Parser<Types.LightClientAttackEvidence> = Types.LightClientAttackEvidence.parser()

    override val default: Types.LightClientAttackEvidence = Types.LightClientAttackEvidence.getDefaultInstance()

    /**
     * Builds the Kotlin value in one constructor call; the validator list is mapped element by
     * element, so order and duplicates are kept.
     */
    override fun convert(obj: Types.LightClientAttackEvidence): LightClientAttackEvidence {
        return LightClientAttackEvidence(
            conflictingBlock = LightBlockConverter.convert(obj.conflictingBlock),
            commonHeight = obj.commonHeight,
            byzantineValidators = obj.byzantineValidatorsList.map { ValidatorConverter.convert(it) },
            totalVotingPower = obj.totalVotingPower,
            timestamp = google.protobuf.TimestampConverter.convert(obj.timestamp),
        )
    }

    override fun convert(obj: LightClientAttackEvidence): Types.LightClientAttackEvidence {
        val builder = Types.LightClientAttackEvidence.newBuilder()
        // Nested messages are converted before they are assigned, so the builder only ever holds
        // generated protobuf types.
        builder.conflictingBlock = LightBlockConverter.convert(obj.conflictingBlock)
        builder.commonHeight = obj.commonHeight
        // An empty byzantineValidators list adds no entries, which leaves the repeated field empty
        // in the built message.
        builder.addAllByzantineValidators(obj.byzantineValidators.map { ValidatorConverter.convert(it) })
        builder.totalVotingPower = obj.totalVotingPower
        // The Kotlin timestamp is always set; it is never left unset on the builder.
        builder.timestamp = google.protobuf.TimestampConverter.convert(obj.timestamp)
        return builder.build()
    }
}
