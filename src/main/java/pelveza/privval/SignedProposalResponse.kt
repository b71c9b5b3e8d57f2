/*
 * Models a reply holding a proposal and a RemoteSignerError, each defaulting to a new empty
 * instance. Its bound KotlinxSerializer dispatches on the runtime type of the encoder or decoder.
 * Protobuf converter traffic goes to SignedProposalResponseConverter, and everything else goes to
 * the private generated ReflectSerializer. KotlinxSerializer also takes its descriptor from that
 * generated serializer.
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

@Serializable(with = SignedProposalResponse.KotlinxSerializer::class)
@SerialName(SignedProposalResponse.TYPE_URL)
@ProtobufMessage(typeUrl = SignedProposalResponse.TYPE_URL)
data class SignedProposalResponse(
    @ProtobufIndex(1)
    val proposal: pelveza.types.Proposal = pelveza.types.Proposal(),
    @ProtobufIndex(2)
    val error: RemoteSignerError = RemoteSignerError(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private, so it is never referenced outside this class. It exists to produce the
     * property-based serializer that KotlinxSerializer falls back to.
     */
    @Serializer(forClass = SignedProposalResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SignedProposalResponse> {

        private val delegator: KSerializer<SignedProposalResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignedProposalResponse) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SignedProposalResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignedProposalResponse {
            return if (decoder is ProtobufConverterDecoder) {
                // On the converter path, SignedProposalResponseConverter builds the result. On
                // other decoders, the generated serializer fills any absent property from the
                // constructor defaults above.
                decoder.deserialize(SignedProposalResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.SignedProposalResponse"
    }
}
