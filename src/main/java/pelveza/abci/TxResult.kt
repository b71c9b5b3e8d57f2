/*
 * Records one transaction's outcome as a protobuf message: height, index, raw transaction bytes
 * and its ExecTxResult. KotlinxSerializer sends protobuf converter streams to TxResultConverter
 * and all other formats to the property-based ReflectSerializer. TYPE_URL is both the serial name
 * and the protobuf type URL.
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

@Serializable(with = TxResult.KotlinxSerializer::class)
@SerialName(TxResult.TYPE_URL)
@ProtobufMessage(typeUrl = TxResult.TYPE_URL)
data class TxResult(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val index: UInt = 0U,
    @ProtobufIndex(3)
    val tx: ByteArray = byteArrayOf(),
    @ProtobufIndex(4)
    val result: ExecTxResult = ExecTxResult(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = TxResult::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<TxResult> {

        private val delegator: KSerializer<TxResult> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxResult) {
            // Converter encoders get TxResultConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(TxResultConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxResult {
            // Converter decoders get TxResultConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(TxResultConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.TxResult"
    }
}
