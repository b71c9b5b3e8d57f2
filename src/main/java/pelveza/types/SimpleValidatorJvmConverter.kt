/*
 * Maps SimpleValidator values to and from their generated protobuf message in both directions. The
 * public key goes through PublicKeyConverter each way, and voting power is copied unchanged.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

open class SimpleValidatorJvmConverter
    : ProtobufTypeMapper<SimpleValidator, ValidatorOuterClass.SimpleValidator> {

    override val descriptor: Descriptors.Descriptor = ValidatorOuterClass.SimpleValidator.getDescriptor()
    override val parser: Parser<ValidatorOuterClass.SimpleValidator> = ValidatorOuterClass.SimpleValidator.parser()
    override val default: ValidatorOuterClass.SimpleValidator = ValidatorOuterClass.SimpleValidator.getDefaultInstance()

    // Protobuf to domain: the key is converted before the SimpleValidator is constructed.
    override fun convert(obj: ValidatorOuterClass.SimpleValidator): SimpleValidator = SimpleValidator(
        PublicKeyConverter.convert(obj.pubKey),
        obj.votingPower,
    )

    // Domain to protobuf: fields are set on a new builder inside apply, then build() makes the
    // message.
    override fun convert(obj: SimpleValidator): ValidatorOuterClass.SimpleValidator = ValidatorOuterClass.SimpleValidator.newBuilder()
        .apply {
            pubKey = PublicKeyConverter.convert(obj.pubKey)
            votingPower = obj.votingPower
        }
        .build()

}
