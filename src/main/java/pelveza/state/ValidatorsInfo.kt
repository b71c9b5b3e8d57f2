/*
 * Records a validator set together with the height at which it last changed. The defaults are an
 * empty ValidatorSet and height 0. The bound KotlinxSerializer inspects each encoder or decoder.
 * Protobuf converter ones go through ValidatorsInfoConverter, and all others go through the
 * private generated ReflectSerializer, whose descriptor it shares.
 */
package pelveza.state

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

@Serializable(with = ValidatorsInfo.KotlinxSerializer::class)
@SerialName(ValidatorsInfo.TYPE_URL)
@ProtobufMessage(typeUrl = ValidatorsInfo.TYPE_URL)
data class ValidatorsInfo(
    @ProtobufIndex(1)
    val validatorSet: pelveza.types.ValidatorSet = pelveza.types.ValidatorSet(),
    @ProtobufIndex(2)
    val lastHeightChanged: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ValidatorsInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ValidatorsInfo> {

        /**
         * The plugin-generated serializer used for every format except the protobuf converter
         * kind.
         */
        private val delegator: KSerializer<ValidatorsInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorsInfo) {
            if (encoder is ProtobufConverterEncoder) {
                // The nested ValidatorSet is carried inside the value given to the converter.
                encoder.serialize(ValidatorsInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorsInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValidatorsInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.state.ValidatorsInfo"
    }
}
