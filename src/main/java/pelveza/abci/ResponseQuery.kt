/*
 * Holds the answer to a query as a protobuf message: a result code, log and info text, the key and
 * value bytes, proof operations, a height and a codespace. KotlinxSerializer checks each encoder
 * or decoder. Protobuf converter streams go to ResponseQueryConverter, and other formats go to the
 * property-based ReflectSerializer. TYPE_URL serves as both the serial name and the protobuf type
 * URL.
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

@Serializable(with = ResponseQuery.KotlinxSerializer::class)
@SerialName(ResponseQuery.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseQuery.TYPE_URL)
data class ResponseQuery(
    @ProtobufIndex(1)
    val code: UInt = 0U,
    @ProtobufIndex(3)
    val log: String = "",
    @ProtobufIndex(4)
    val info: String = "",
    @ProtobufIndex(5)
    val index: Long = 0L,
    @ProtobufIndex(6)
    val key: ByteArray = byteArrayOf(),
    @ProtobufIndex(7)
    val value: ByteArray = byteArrayOf(),
    @ProtobufIndex(8)
    val proofOps: pelveza.crypto.ProofOps = pelveza.crypto.ProofOps(),
    @ProtobufIndex(9)
    val height: Long = 0L,
    @ProtobufIndex(10)
    val codespace: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseQuery::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseQuery> {

        private val delegator: KSerializer<ResponseQuery> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseQuery) {
            // Converter encoders get ResponseQueryConverter; every other encoder uses the
            // property-based delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseQueryConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseQuery {
            // This mirrors serialize: converter decoders use ResponseQueryConverter, and all
            // others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseQueryConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseQuery"
    }
}
