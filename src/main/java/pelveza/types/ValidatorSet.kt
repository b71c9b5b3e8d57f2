/*
 * Declares the ValidatorSet message: a list of validators, the proposer and the total voting
 * power, each with an empty default so a bare ValidatorSet() can be built. Its KotlinxSerializer
 * sends protobuf converter formats to ValidatorSetConverter and every other kotlinx format to a
 * plugin-generated property serializer. Both paths report the generated descriptor.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = ValidatorSet.KotlinxSerializer::class)
@SerialName(ValidatorSet.TYPE_URL)
@ProtobufMessage(typeUrl = ValidatorSet.TYPE_URL)
data class ValidatorSet(
    @ProtobufIndex(1)
    val validators: List<Validator> = emptyList(),
    @ProtobufIndex(2)
    val proposer: Validator = Validator(),
    @ProtobufIndex(3)
    val totalVotingPower: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ValidatorSet::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ValidatorSet> {

        /**
         * Generated from the properties rather than taken from ValidatorSet.serializer(), which
         * resolves to KotlinxSerializer and would call itself endlessly.
         */
        private val delegator: KSerializer<ValidatorSet> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSet) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ValidatorSetConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorSet {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValidatorSetConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * A slash followed by the protobuf full name, the form the type registries key their
         * entries by.
         */
        const val TYPE_URL = "/pelveza.types.ValidatorSet"
    }
}
