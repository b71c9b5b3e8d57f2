/*
 * Holds the response for initializing a chain: consensus parameters, an initial ValidatorUpdate
 * list and the app hash bytes. KotlinxSerializer sends protobuf converter encoders and decoders to
 * ResponseInitChainConverter and other formats to the plugin-generated ReflectSerializer. TYPE_URL
 * names the type for both kotlinx and the protobuf annotation.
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

@Serializable(with = ResponseInitChain.KotlinxSerializer::class)
@SerialName(ResponseInitChain.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseInitChain.TYPE_URL)
data class ResponseInitChain(
    @ProtobufIndex(1)
    val consensusParams: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
    @ProtobufIndex(2)
    val validators: List<ValidatorUpdate> = emptyList(),
    @ProtobufIndex(3)
    val appHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this from the three constructor properties, and it is reached only
     * through delegator.
     */
    @Serializer(forClass = ResponseInitChain::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseInitChain> {

        private val delegator: KSerializer<ResponseInitChain> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * A ProtobufConverterEncoder takes the converter; every other encoder writes the three
         * properties through the generated serializer.
         */
        override fun serialize(encoder: Encoder, value: ResponseInitChain) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseInitChainConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseInitChain {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseInitChainConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseInitChain"
    }
}
