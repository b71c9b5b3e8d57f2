/*
 * Maps between the Kotlin Evidence value and the generated protobuf Types.Evidence message in both
 * directions, copying each field and handing the nested validator and timestamp to
 * ValidatorConverter and TimestampConverter.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EvidenceJvmConverter : ProtobufTypeMapper<Evidence, Types.Evidence> {

    override val descriptor: Descriptors.Descriptor = Types.Evidence.getDescriptor()

    override val parser: Parser<Types.Evidence> = Types.Evidence.parser()

    override val default: Types.Evidence = Types.Evidence.getDefaultInstance()

    override fun convert(obj: Types.Evidence): Evidence {
        // The misbehavior kind moves between the two enum types by its wire number, not by name,
        // so both enums must assign the same numbers to each kind.
        val type = MisbehaviorType.forNumber(obj.type.number)
        val validator = ValidatorConverter.convert(obj.validator)
        val height = obj.height
        val time = obj.time

        return Evidence(type, validator, height, TimestampConverter.convert(time), obj.totalVotingPower)
    }

    override fun convert(obj: Evidence): Types.Evidence {
        return Types.Evidence.newBuilder()
            .setType(Types.MisbehaviorType.forNumber(obj.type.number))
            .setValidator(ValidatorConverter.convert(obj.validator))
            .setHeight(obj.height)
            .setTime(TimestampConverter.convert(obj.time))
            .setTotalVotingPower(obj.totalVotingPower)
            .build()
    }
}
