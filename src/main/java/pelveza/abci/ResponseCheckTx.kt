/*
 * Holds the result of checking a transaction: an unsigned code, raw data bytes, log and codespace
 * text, a sender, a priority and two gas figures. KotlinxSerializer sends protobuf converter
 * encoders and decoders to ResponseCheckTxConverter and every other format to the plugin-generated
 * ReflectSerializer, whose descriptor it also exposes. TYPE_URL names the type for kotlinx and for
 * the protobuf annotation.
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

@Serializable(with = ResponseCheckTx.KotlinxSerializer::class)
@SerialName(ResponseCheckTx.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseCheckTx.TYPE_URL)
data class ResponseCheckTx(
    @ProtobufIndex(1)
    val code: UInt = 0U,
    @ProtobufIndex(2)
    val data: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val log: String = "",
    @ProtobufIndex(5)
    val gasWanted: Long = 0L,
    @ProtobufIndex(8)
    val codespace: String = "",
    @ProtobufIndex(9)
    val sender: String = "",
    @ProtobufIndex(10)
    val priority: Long = 0L,
    @ProtobufIndex(12)
    val gasEstimated: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseCheckTx::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseCheckTx> {

        private val delegator: KSerializer<ResponseCheckTx> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * A ProtobufConverterEncoder never reaches the generated serializer; it gets
         * ResponseCheckTxConverter instead.
         */
        override fun serialize(encoder: Encoder, value: ResponseCheckTx) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseCheckTxConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseCheckTx {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseCheckTxConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseCheckTx"
    }
}
