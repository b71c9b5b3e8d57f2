/*
 * Holds the application's reported info: a data string, a version string, an unsigned appVersion,
 * the last block height and app hash, and minimum gas prices as text. KotlinxSerializer passes
 * protobuf converter encoders and decoders to ResponseInfoConverter and falls back to the
 * plugin-generated ReflectSerializer otherwise. TYPE_URL is reused as both the serial name and the
 * protobuf type URL.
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

@Serializable(with = ResponseInfo.KotlinxSerializer::class)
@SerialName(ResponseInfo.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseInfo.TYPE_URL)
data class ResponseInfo(
    @ProtobufIndex(1)
    val data: String = "",
    @ProtobufIndex(2)
    val version: String = "",
    @ProtobufIndex(3)
    val appVersion: ULong = 0UL,
    @ProtobufIndex(4)
    val lastBlockHeight: Long = 0L,
    @ProtobufIndex(5)
    val lastBlockAppHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(6)
    val minimumGasPrices: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseInfo::class)
    private object ReflectSerializer

    /**
     * The Serializable annotation above registers this object, so any kotlinx format reaches it
     * first.
     */
    object KotlinxSerializer : KSerializer<ResponseInfo> {

        private val delegator: KSerializer<ResponseInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseInfo) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseInfo"
    }
}
