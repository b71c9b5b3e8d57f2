/*
 * Kotlin form of the mempool Txs message, a list of raw transaction byte arrays. KotlinxSerializer
 * sends protobuf-converter encoders and decoders to TxsConverter and any other format to the
 * plugin-generated serializer.
 */
package pelveza.mempool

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
 * As a data class, Txs compares txs with List equality, which checks each ByteArray by reference
 * rather than by content.
 */
@Serializable(with = Txs.KotlinxSerializer::class)
@SerialName(Txs.TYPE_URL)
@ProtobufMessage(typeUrl = Txs.TYPE_URL)
data class Txs(
    @ProtobufIndex(1)
    val txs: List<ByteArray> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the declared field, reached only through KotlinxSerializer's
     * fallback.
     */
    @Serializer(forClass = Txs::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Txs> {

        private val delegator: KSerializer<Txs> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Txs) {
            // Hands the whole value to TxsConverter instead of writing fields one by one.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(TxsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Txs {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(TxsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.mempool.Txs"
    }
}
