/*
 * Declares the ValidatorParams message, which holds a list of public key type names, and chooses
 * its encoding by format. A ProtobufConverterEncoder or ProtobufConverterDecoder gets the whole
 * value handed to ValidatorParamsConverter. Any other kotlinx format, such as JSON, walks the
 * properties through a plugin-generated serializer. TYPE_URL names the message both for kotlinx
 * polymorphism and for the protobuf annotation.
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

@Serializable(with = ValidatorParams.KotlinxSerializer::class)
@SerialName(ValidatorParams.TYPE_URL)
@ProtobufMessage(typeUrl = ValidatorParams.TYPE_URL)
data class ValidatorParams(
    @ProtobufIndex(1)
    val pubKeyTypes: List<String> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The kotlinx plugin fills this object in from the properties. The fallback cannot be
     * ValidatorParams.serializer(), which returns KotlinxSerializer itself and would recurse.
     */
    @Serializer(forClass = ValidatorParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ValidatorParams> {

        private val delegator: KSerializer<ValidatorParams> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorParams) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ValidatorParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorParams {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValidatorParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.ValidatorParams"
    }
}
