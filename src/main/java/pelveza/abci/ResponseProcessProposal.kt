/*
 * Carries the outcome of a proposal check as a protobuf message: a status enum, an app hash,
 * per-transaction results, validator updates and consensus parameter updates. The nested
 * ProposalStatus enum links each constant to its wire number. KotlinxSerializer sends protobuf
 * converter streams to ResponseProcessProposalConverter and all other formats to the
 * property-based ReflectSerializer.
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

@Serializable(with = ResponseProcessProposal.KotlinxSerializer::class)
@SerialName(ResponseProcessProposal.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseProcessProposal.TYPE_URL)
data class ResponseProcessProposal(
    @ProtobufIndex(1)
    val status: ResponseProcessProposal.ProposalStatus = ResponseProcessProposal.ProposalStatus.UNKNOWN,
    @ProtobufIndex(2)
    val appHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val txResults: List<ExecTxResult> = emptyList(),
    @ProtobufIndex(4)
    val validatorUpdates: List<ValidatorUpdate> = emptyList(),
    @ProtobufIndex(5)
    val consensusParamUpdates: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @SerialName("/pelveza.abci.ResponseProcessProposal.ProposalStatus")
    @Serializable
    enum class ProposalStatus(val number: Int) {
        @ProtobufIndex(0)
        UNKNOWN(0),
        @ProtobufIndex(1)
        ACCEPT(1),
        @ProtobufIndex(2)
        REJECT(2),
        ;

        companion object {
            /**
             * This is a linear lookup; for example, forNumber(1) gives ACCEPT. Any number other
             * than 0, 1 or 2 makes first throw NoSuchElementException.
             */
            fun forNumber(number: Int): ProposalStatus = values().first {
                it.number == number
            }
        }
    }

    @Serializer(forClass = ResponseProcessProposal::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseProcessProposal> {

        private val delegator: KSerializer<ResponseProcessProposal> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseProcessProposal) {
            // Converter encoders take the protobuf mapping path; all others use the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseProcessProposalConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseProcessProposal {
            // Converter decoders use ResponseProcessProposalConverter; all others use
            // ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseProcessProposalConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseProcessProposal"
    }
}
