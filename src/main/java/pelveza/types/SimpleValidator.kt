/*
 * Holds a public key with a voting power and serializes the pair through KotlinxSerializer.
 * Protobuf converter encoders and decoders get SimpleValidatorConverter; every other format gets
 * the private plugin serializer, whose descriptor both paths report. TYPE_URL is the name for both
 * the serial name and the protobuf message annotation.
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

/**
 * pubKey defaults to pelveza.crypto.PublicKey() and votingPower to 0L, at indices 1 and 2.
 */
@Serializable(with = SimpleValidator.KotlinxSerializer::class)
@SerialName(SimpleValidator.TYPE_URL)
@ProtobufMessage(typeUrl = SimpleValidator.TYPE_URL)
data class SimpleValidator(
    @ProtobufIndex(1)
    val pubKey: pelveza.crypto.PublicKey = pelveza.crypto.PublicKey(),
    @ProtobufIndex(2)
    val votingPower: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SimpleValidator::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SimpleValidator> {

        /**
         * Delegation target for non-protobuf formats; it encodes the key with the key's own
         * serializer and the power as a Long.
         */
        private val delegator: KSerializer<SimpleValidator> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SimpleValidator) {
            // Protobuf converter encoders receive the whole value together with
            // SimpleValidatorConverter, with no property-level encoding here.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SimpleValidatorConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SimpleValidator {
            // The same test on the decoder side, so protobuf input is always built by
            // SimpleValidatorConverter.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(SimpleValidatorConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.SimpleValidator"
    }
}
