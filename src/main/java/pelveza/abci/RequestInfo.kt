/*
 * Holds version information as two strings and two unsigned 64-bit numbers, serialized through a
 * custom KotlinxSerializer. That serializer sends protobuf converter encoders and decoders to
 * RequestInfoConverter. All other formats go to the generated ReflectSerializer, whose descriptor
 * it reuses.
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
 * blockVersion and p2PVersion are ULong, so a value above Long.MAX_VALUE, such as 2^63, fits
 * without turning negative. All four fields default to empty or zero.
 */
@Serializable(with = RequestInfo.KotlinxSerializer::class)
@SerialName(RequestInfo.TYPE_URL)
@ProtobufMessage(typeUrl = RequestInfo.TYPE_URL)
data class RequestInfo(
    @ProtobufIndex(1)
    val version: String = "",
    @ProtobufIndex(2)
    val blockVersion: ULong = 0UL,
    @ProtobufIndex(3)
    val p2PVersion: ULong = 0UL,
    @ProtobufIndex(4)
    val abciVersion: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestInfo> {

        private val delegator: KSerializer<RequestInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestInfo) {
            // The check runs on every call, so one RequestInfo value can go to the converter in
            // one format and to the generated serializer in another.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestInfo"
    }
}
