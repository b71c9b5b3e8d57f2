/*
 * Maps between the Kotlin Validator and the generated protobuf ValidatorOuterClass.Validator in
 * both directions. The address bytes are copied, the public key goes through PublicKeyConverter,
 * and votingPower and proposerPriority pass through unchanged.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.crypto.PublicKeyConverter

open class ValidatorJvmConverter : ProtobufTypeMapper<Validator, ValidatorOuterClass.Validator> {

    override val descriptor: Descriptors.Descriptor =
        pelveza.types.ValidatorOuterClass.Validator.getDescriptor()
    override val parser: Parser<ValidatorOuterClass.Validator> =
        pelveza.types.ValidatorOuterClass.Validator.parser()
    override val default: ValidatorOuterClass.Validator =
        ValidatorOuterClass.Validator.getDefaultInstance()

    /**
     * Arguments are positional, so this order must match the Validator constructor: address,
     * public key, voting power, proposer priority.
     */
    override fun convert(obj: ValidatorOuterClass.Validator): Validator =
        obj.run {
            Validator(
                address.toByteArray(),
                PublicKeyConverter.convert(pubKey),
                votingPower,
                proposerPriority,
            )
        }

    /**
     * The address array is copied into the message, so mutating it afterwards leaves the built
     * protobuf Validator unchanged.
     */
    override fun convert(obj: Validator): ValidatorOuterClass.Validator =
        obj.run {
            ValidatorOuterClass.Validator.newBuilder()
                .setAddress(ByteString.copyFrom(address))
                .setPubKey(PublicKeyConverter.convert(pubKey))
                .setVotingPower(votingPower)
                .setProposerPriority(proposerPriority)
                .build()
        }

}
