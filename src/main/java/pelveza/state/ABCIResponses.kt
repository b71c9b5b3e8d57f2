/*
 * Models a bundle of block-processing responses: a list of ResponseDeliverTx plus one
 * ResponseEndBlock and one ResponseBeginBlock. The defaults are an empty list and fresh empty
 * responses, so an instance built without arguments has no null properties. KotlinxSerializer
 * routes protobuf converter encoders and decoders to ABCIResponsesConverter. Every other format
 * goes to the generated ReflectSerializer, whose descriptor it shares.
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

/**
 * Field indexes follow the protobuf numbering, not the property order: endBlock is 2 and
 * beginBlock is 3.
 */
@Serializable(with = ABCIResponses.KotlinxSerializer::class)
@SerialName(ABCIResponses.TYPE_URL)
@ProtobufMessage(typeUrl = ABCIResponses.TYPE_URL)
data class ABCIResponses(
    @ProtobufIndex(1)
    val deliverTxs: List<pelveza.abci.ResponseDeliverTx> = emptyList(),
    @ProtobufIndex(2)
    val endBlock: pelveza.abci.ResponseEndBlock = pelveza.abci.ResponseEndBlock(),
    @ProtobufIndex(3)
    val beginBlock: pelveza.abci.ResponseBeginBlock = pelveza.abci.ResponseBeginBlock(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ABCIResponses::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ABCIResponses> {

        private val delegator: KSerializer<ABCIResponses> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ABCIResponses) {
            if (encoder is ProtobufConverterEncoder) {
                // The converter receives the full value, deliverTxs list included.
                encoder.serialize(ABCIResponsesConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ABCIResponses {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ABCIResponsesConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Uses the state package path, matching the Kotlin package of this class.
         */
        const val TYPE_URL = "/pelveza.state.ABCIResponses"
    }
}
