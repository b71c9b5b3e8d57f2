/*
 * Holds the inputs for starting a chain: a time, a chain ID, consensus parameters, initial
 * validator updates, application state bytes and an initial height. Its KotlinxSerializer hands
 * protobuf converter encoders and decoders to RequestInitChainConverter. Every other format is
 * left to the plugin-generated ReflectSerializer. The TYPE_URL constant gives the message its
 * serial name and its protobuf type URL at once.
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

/**
 * Nested messages default to new Timestamp and ConsensusParams instances, validators to an empty
 * list and initialHeight to 0L, so RequestInitChain() needs no arguments.
 */
@Serializable(with = RequestInitChain.KotlinxSerializer::class)
@SerialName(RequestInitChain.TYPE_URL)
@ProtobufMessage(typeUrl = RequestInitChain.TYPE_URL)
data class RequestInitChain(
    @ProtobufIndex(1)
    val time: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(2)
    val chainId: String = "",
    @ProtobufIndex(3)
    val consensusParams: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
    @ProtobufIndex(4)
    val validators: List<ValidatorUpdate> = emptyList(),
    @ProtobufIndex(5)
    val appStateBytes: ByteArray = byteArrayOf(),
    @ProtobufIndex(6)
    val initialHeight: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestInitChain::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestInitChain> {

        private val delegator: KSerializer<RequestInitChain> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestInitChain) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestInitChainConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestInitChain {
            // Protobuf converter decoders never consult the delegator and rely only on
            // RequestInitChainConverter.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestInitChainConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestInitChain"
    }
}
