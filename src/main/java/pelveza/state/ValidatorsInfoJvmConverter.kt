/*
 * Maps between the Kotlin ValidatorsInfo model and the generated Types.ValidatorsInfo message. It
 * also supplies the descriptor, parser and default instance that ProtobufTypeMapper requires. In
 * both directions, ValidatorSetConverter converts the nested validator set, and lastHeightChanged
 * is copied unchanged.
 */
package pelveza.state

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.ValidatorSetConverter

open class ValidatorsInfoJvmConverter : ProtobufTypeMapper<ValidatorsInfo, Types.ValidatorsInfo> {

    override val descriptor: Descriptors.Descriptor = Types.ValidatorsInfo.getDescriptor()
    override val parser: Parser<Types.ValidatorsInfo> = Types.ValidatorsInfo.parser()

    override val default: Types.ValidatorsInfo = Types.ValidatorsInfo.getDefaultInstance()

    override fun convert(obj: Types.ValidatorsInfo): ValidatorsInfo = ValidatorsInfo(
        ValidatorSetConverter.convert(obj.validatorSet),
        obj.lastHeightChanged
    )

    override fun convert(obj: ValidatorsInfo): Types.ValidatorsInfo = Types.ValidatorsInfo.newBuilder()
        .setValidatorSet(ValidatorSetConverter.convert(obj.validatorSet))
        .setLastHeightChanged(obj.lastHeightChanged)
        .build()
}
