/*
 * Models the answer to a chunk request. It echoes height, format and index, and adds the chunk
 * bytes and a missing flag. Defaults are unsigned zeros, an empty array and false.
 * KotlinxSerializer hands protobuf converter encoders and decoders to ChunkResponseConverter and
 * every other format to the generated ReflectSerializer, whose descriptor it reuses.
 */
package pelveza.statesync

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
 * Because this is a data class with a ByteArray property, equals and hashCode compare chunk by
 * array identity. Two responses with identical bytes in separate arrays are unequal. The missing
 * flag defaults to false even when chunk is empty.
 */
@Serializable(with = ChunkResponse.KotlinxSerializer::class)
@SerialName(ChunkResponse.TYPE_URL)
@ProtobufMessage(typeUrl = ChunkResponse.TYPE_URL)
data class ChunkResponse(
    @ProtobufIndex(1)
    val height: ULong = 0UL,
    @ProtobufIndex(2)
    val format: UInt = 0U,
    @ProtobufIndex(3)
    val index: UInt = 0U,
    @ProtobufIndex(4)
    val chunk: ByteArray = byteArrayOf(),
    @ProtobufIndex(5)
    val missing: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ChunkResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ChunkResponse> {

        private val delegator: KSerializer<ChunkResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ChunkResponse) {
            if (encoder is ProtobufConverterEncoder) {
                // The chunk bytes travel inside the value passed to the converter.
                encoder.serialize(ChunkResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ChunkResponse {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ChunkResponseConverter)
            } else {
                // On the fallback path, absent properties take the constructor defaults.
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.statesync.ChunkResponse"
    }
}
