/*
 * Models a reply holding a vote and a RemoteSignerError, both defaulting to fresh empty instances.
 * KotlinxSerializer is bound to the class. It sends values to SignedVoteResponseConverter when the
 * encoder or decoder is of the protobuf converter kind, and to the generated ReflectSerializer for
 * every other format. It reuses the generated serializer's descriptor in both cases.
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

@Serializable(with = SignedVoteResponse.KotlinxSerializer::class)
@SerialName(SignedVoteResponse.TYPE_URL)
@ProtobufMessage(typeUrl = SignedVoteResponse.TYPE_URL)
data class SignedVoteResponse(
    @ProtobufIndex(1)
    val vote: pelveza.types.Vote = pelveza.types.Vote(),
    @ProtobufIndex(2)
    val error: RemoteSignerError = RemoteSignerError(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SignedVoteResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SignedVoteResponse> {

        /**
         * The fallback serializer for formats that are not the protobuf converter kind.
         */
        private val delegator: KSerializer<SignedVoteResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignedVoteResponse) {
            if (encoder is ProtobufConverterEncoder) {
                // SignedVoteResponseConverter maps the protobuf form field by field through
                // VoteConverter and RemoteSignerErrorConverter.
                encoder.serialize(SignedVoteResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignedVoteResponse {
            return if (decoder is ProtobufConverterDecoder) {
                // Reading uses the same converter in reverse, from the protobuf message back to
                // this data class.
                decoder.deserialize(SignedVoteResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.SignedVoteResponse"
    }
}
