/*
 * Pairs a public key with a power value as a protobuf message. KotlinxSerializer sends protobuf
 * converter streams to ValidatorUpdateConverter and all other formats to the property-based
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

@Serializable(with = ValidatorUpdate.KotlinxSerializer::class)
@SerialName(ValidatorUpdate.TYPE_URL)
@ProtobufMessage(typeUrl = ValidatorUpdate.TYPE_URL)
data class ValidatorUpdate(
    @ProtobufIndex(1)
    val pubKey: pelveza.crypto.PublicKey = pelveza.crypto.PublicKey(),
    @ProtobufIndex(2)
    val power: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ValidatorUpdate::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ValidatorUpdate> {

        private val delegator: KSerializer<ValidatorUpdate> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorUpdate) {
            // Converter encoders get ValidatorUpdateConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ValidatorUpdateConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorUpdate {
            // Converter decoders get ValidatorUpdateConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValidatorUpdateConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ValidatorUpdate"
    }
}
