/*
 * Pairs an address with a power value as a protobuf message. KotlinxSerializer sends protobuf
 * converter streams to ValidatorConverter and other formats to the property-based
 * ReflectSerializer. TYPE_URL supplies both the serial name and the protobuf type URL.
 */
package pelveza.abci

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

@Serializable(with = Validator.KotlinxSerializer::class)
@SerialName(Validator.TYPE_URL)
@ProtobufMessage(typeUrl = Validator.TYPE_URL)
data class Validator(
    @ProtobufIndex(1)
    val address: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val power: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Validator::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Validator> {

        private val delegator: KSerializer<Validator> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Validator) {
            // Converter encoders get ValidatorConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ValidatorConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Validator {
            // Converter decoders get ValidatorConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValidatorConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.Validator"
    }
}
