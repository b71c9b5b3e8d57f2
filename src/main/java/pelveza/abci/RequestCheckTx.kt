/*
 * Holds a transaction's raw bytes and a CheckTxType, serialized through a custom
 * KotlinxSerializer. Protobuf converter encoders and decoders are handed to
 * RequestCheckTxConverter. All other formats fall back to the private generated ReflectSerializer,
 * whose descriptor is reused so both paths describe the same shape.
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
 * Both fields have defaults: tx is an empty array and type is CheckTxType.NEW, so RequestCheckTx()
 * with no arguments is valid.
 */
@Serializable(with = RequestCheckTx.KotlinxSerializer::class)
@SerialName(RequestCheckTx.TYPE_URL)
@ProtobufMessage(typeUrl = RequestCheckTx.TYPE_URL)
data class RequestCheckTx(
    @ProtobufIndex(1)
    val tx: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val type: CheckTxType = CheckTxType.NEW,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestCheckTx::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestCheckTx> {

        private val delegator: KSerializer<RequestCheckTx> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestCheckTx) {
            // An encoder that is not a ProtobufConverterEncoder never reaches
            // RequestCheckTxConverter.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestCheckTxConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestCheckTx {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestCheckTxConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestCheckTx"
    }
}
