/*
 * Models a request pairing a vote with a chain identifier, defaulting to an empty Vote and an
 * empty string. The bound KotlinxSerializer checks the runtime type of each encoder or decoder.
 * The protobuf converter kind goes through SignVoteRequestConverter, and every other kind goes
 * through the private generated ReflectSerializer.
 */
package pelveza.privval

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

@Serializable(with = SignVoteRequest.KotlinxSerializer::class)
@SerialName(SignVoteRequest.TYPE_URL)
@ProtobufMessage(typeUrl = SignVoteRequest.TYPE_URL)
data class SignVoteRequest(
    @ProtobufIndex(1)
    val vote: pelveza.types.Vote = pelveza.types.Vote(),
    @ProtobufIndex(2)
    val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SignVoteRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SignVoteRequest> {

        private val delegator: KSerializer<SignVoteRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignVoteRequest) {
            if (encoder is ProtobufConverterEncoder) {
                // Protobuf path: the whole value, nested Vote included, is handed to
                // SignVoteRequestConverter rather than encoded property by property.
                encoder.serialize(SignVoteRequestConverter, value)
            } else {
                // Any other format is written by the generated serializer from the constructor
                // properties, using their @Serializable types.
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignVoteRequest {
            return if (decoder is ProtobufConverterDecoder) {
                // When the decoder is of the converter kind, the converter builds the result.
                decoder.deserialize(SignVoteRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Shared by both annotations on the class, so the serial name and the type URL cannot
         * drift apart.
         */
        const val TYPE_URL = "/pelveza.privval.SignVoteRequest"
    }
}
