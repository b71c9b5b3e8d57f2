/*
 * Declares the EVM transaction details record as a protobuf message identified by TYPE_URL, with a
 * kotlinx serializer that chooses its path per encoder: protobuf converter encoders and decoders
 * go through EvmTxInfoConverter, and any other format goes through the plugin-generated
 * ReflectSerializer.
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

@ProtobufMessage(typeUrl = EvmTxInfo.TYPE_URL)
@Serializable(with = EvmTxInfo.KotlinxSerializer::class)
@SerialName(EvmTxInfo.TYPE_URL)
data class EvmTxInfo(
    @ProtobufIndex(1) val senderAddress: String = "",
    @ProtobufIndex(2) val nonce: ULong = 0UL,
    @ProtobufIndex(3) val txHash: String = "",
    @ProtobufIndex(4) val vmError: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {
    object KotlinxSerializer : KSerializer<EvmTxInfo> {
        private val delegator: KSerializer<EvmTxInfo> = ReflectSerializer

        /**
         * Both branches report the generated serializer's descriptor, so every format sees the
         * same shape whichever path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EvmTxInfo) {
            if (encoder is ProtobufConverterEncoder) encoder.serialize(EvmTxInfoConverter, value) else delegator
                .serialize(
                    encoder,
                    value
                )
        }

        override fun deserialize(decoder: Decoder): EvmTxInfo {
            return if (decoder is ProtobufConverterDecoder) decoder.deserialize(EvmTxInfoConverter) else delegator
                .deserialize(decoder)
        }
    }

    /**
     * Plugin-generated field-by-field serializer, kept private so it is reached only through
     * KotlinxSerializer, the class's declared serializer.
     */
    @Serializer(forClass = EvmTxInfo::class)
    private object ReflectSerializer : KSerializer<EvmTxInfo>


    companion object {
        /**
         * Serves as both the protobuf type URL and the kotlinx serial name, so the two always stay
         * identical.
         */
        const val TYPE_URL = "/pelveza.abci.EvmTxInfo"
    }
}
