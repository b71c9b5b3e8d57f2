/*
 * Models a request pairing a proposal with a chain identifier. It defaults to an empty Proposal
 * and an empty string. KotlinxSerializer is the class's bound serializer and routes each call by
 * encoder or decoder type. Protobuf converter encoders and decoders go through
 * SignProposalRequestConverter, and every other format goes through the generated
 * ReflectSerializer, whose descriptor it shares.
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

@Serializable(with = SignProposalRequest.KotlinxSerializer::class)
@SerialName(SignProposalRequest.TYPE_URL)
@ProtobufMessage(typeUrl = SignProposalRequest.TYPE_URL)
data class SignProposalRequest(
    @ProtobufIndex(1)
    val proposal: pelveza.types.Proposal = pelveza.types.Proposal(),
    @ProtobufIndex(2)
    val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SignProposalRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SignProposalRequest> {

        /**
         * Typed as the KSerializer interface, so the fallback calls and the shared descriptor all
         * go through this one reference.
         */
        private val delegator: KSerializer<SignProposalRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignProposalRequest) {
            if (encoder is ProtobufConverterEncoder) {
                // The nested Proposal travels inside the value handed to the converter; it is not
                // encoded separately here.
                encoder.serialize(SignProposalRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignProposalRequest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(SignProposalRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * A compile-time constant, so it can appear inside annotation arguments. Changing it
         * renames both the serial name and the protobuf type URL at once.
         */
        const val TYPE_URL = "/pelveza.privval.SignProposalRequest"
    }
}
