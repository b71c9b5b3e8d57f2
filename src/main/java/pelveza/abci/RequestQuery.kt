/*
 * Describes a query as raw data bytes, a path string, a height and a prove flag, serialized
 * through a custom KotlinxSerializer. That serializer forwards protobuf converter encoders and
 * decoders to RequestQueryConverter, whose field mapping comes from RequestQueryJvmConverter.
 * Other formats go to the generated ReflectSerializer.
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
 * The defaults are an empty array, an empty string, 0L and false. These match what
 * RequestQueryJvmConverter reads from a default Types.RequestQuery, so converting RequestQuery()
 * to protobuf and back yields the same four values.
 */
@Serializable(with = RequestQuery.KotlinxSerializer::class)
@SerialName(RequestQuery.TYPE_URL)
@ProtobufMessage(typeUrl = RequestQuery.TYPE_URL)
data class RequestQuery(
    @ProtobufIndex(1)
    val data: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val path: String = "",
    @ProtobufIndex(3)
    val height: Long = 0L,
    @ProtobufIndex(4)
    val prove: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestQuery::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestQuery> {

        private val delegator: KSerializer<RequestQuery> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestQuery) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestQueryConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestQuery {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestQueryConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * This is also the SerialName, so kotlinx formats and protobuf share this identifier.
         */
        const val TYPE_URL = "/pelveza.abci.RequestQuery"
    }
}
