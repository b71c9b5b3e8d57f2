/*
 * Converts a light block, which is a signed header plus a validator set, between the Kotlin
 * LightBlock and the protobuf Types.LightBlock. Each half is handed to SignedHeaderConverter or
 * ValidatorSetConverter.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class LightBlockJvmConverter : ProtobufTypeMapper<LightBlock, Types.LightBlock> {

    override val descriptor: Descriptors.Descriptor = Types.LightBlock.getDescriptor()
    override val parser: Parser<Types.LightBlock> = Types.LightBlock.parser()
    override val default: Types.LightBlock = Types.LightBlock.getDefaultInstance()

    override fun convert(obj: LightBlock): Types.LightBlock {
        return Types.LightBlock.newBuilder()
            .setSignedHeader(SignedHeaderConverter.convert(obj.signedHeader))
            .setValidatorSet(ValidatorSetConverter.convert(obj.validatorSet))
            .build()
    }

    /**
     * A protobuf submessage that is not set reads as its default instance. The nested converters
     * then get an empty message, not null.
     */
    override fun convert(obj: Types.LightBlock): LightBlock {
        return LightBlock(
            SignedHeaderConverter.convert(obj.signedHeader),
            ValidatorSetConverter.convert(obj.validatorSet),
        )
    }
}
