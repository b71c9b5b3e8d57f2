/*
 * Maps between the Kotlin Misbehavior and the protobuf Types.Misbehavior message in both
 * directions, field by field. The type enum crosses over by its numeric value, while validator and
 * time go through ValidatorConverter and TimestampConverter. The descriptor, parser and default
 * instance give the mapper interface access to the protobuf side.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MisbehaviorJvmConverter : ProtobufTypeMapper<Misbehavior, Types.Misbehavior> {
    override val descriptor: Descriptors.Descriptor = Types.Misbehavior.getDescriptor()
    override val parser: Parser<Types.Misbehavior> = Types.Misbehavior.parser()

    override val default: Types.Misbehavior = Types.Misbehavior.getDefaultInstance()

    /**
     * The enum is matched by number, so a value with no matching constant makes
     * MisbehaviorType.forNumber throw rather than fall back to UNKNOWN.
     */
    override fun convert(obj: Types.Misbehavior): Misbehavior {
        return Misbehavior(
            MisbehaviorType.forNumber(obj.type.number),
            ValidatorConverter.convert(obj.validator),
            obj.height,
            TimestampConverter.convert(obj.time),
            obj.totalVotingPower
        )
    }

    /**
     * Height and totalVotingPower copy straight across, and the other fields use the same
     * converters in reverse.
     */
    override fun convert(obj: Misbehavior): Types.Misbehavior {
        return Types.Misbehavior.newBuilder()
            .setType(Types.MisbehaviorType.forNumber(obj.type.number))
            .setValidator(ValidatorConverter.convert(obj.validator))
            .setHeight(obj.height)
            .setTime(TimestampConverter.convert(obj.time))
            .setTotalVotingPower(obj.totalVotingPower)
            .build()
    }
}
