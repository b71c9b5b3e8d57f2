/*
 * Holds the result of delivering a transaction: a code, data bytes, log and info text, gas wanted
 * and used, events, a codespace and an EvmTxInfo record. KotlinxSerializer passes protobuf
 * converter encoders and decoders to ResponseDeliverTxConverter and falls back to the
 * plugin-generated ReflectSerializer for any other format. TYPE_URL is the shared name for kotlinx
 * and the protobuf annotation.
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

@Serializable(with = ResponseDeliverTx.KotlinxSerializer::class)
@SerialName(ResponseDeliverTx.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseDeliverTx.TYPE_URL)
data class ResponseDeliverTx(
    @ProtobufIndex(1)
    val code: UInt = 0U,
    @ProtobufIndex(2)
    val data: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val log: String = "",
    @ProtobufIndex(4)
    val info: String = "",
    @ProtobufIndex(5)
    val gasWanted: Long = 0L,
    @ProtobufIndex(6)
    val gasUsed: Long = 0L,
    @ProtobufIndex(7)
    val events: List<Event> = emptyList(),
    @ProtobufIndex(8)
    val codespace: String = "",
    @ProtobufIndex(9)
    val evmTxInfo: EvmTxInfo = EvmTxInfo(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseDeliverTx::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseDeliverTx> {

        /**
         * The generated serializer is kept as delegator, so descriptor and both fallback branches
         * share one instance.
         */
        private val delegator: KSerializer<ResponseDeliverTx> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseDeliverTx) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseDeliverTxConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseDeliverTx {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseDeliverTxConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseDeliverTx"
    }
}
