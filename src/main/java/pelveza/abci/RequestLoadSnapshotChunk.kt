/*
 * Identifies one snapshot chunk by height, format and chunk index, all unsigned, and serializes it
 * with a custom KotlinxSerializer. Protobuf converter encoders and decoders go to
 * RequestLoadSnapshotChunkConverter. Every other format uses the private generated
 * ReflectSerializer, whose descriptor is reported for both paths.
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
 * height is a ULong, and format and chunk are UInt. For example, 4294967295U is the largest chunk
 * index the type can hold. All three fields default to zero.
 */
@Serializable(with = RequestLoadSnapshotChunk.KotlinxSerializer::class)
@SerialName(RequestLoadSnapshotChunk.TYPE_URL)
@ProtobufMessage(typeUrl = RequestLoadSnapshotChunk.TYPE_URL)
data class RequestLoadSnapshotChunk(
    @ProtobufIndex(1)
    val height: ULong = 0UL,
    @ProtobufIndex(2)
    val format: UInt = 0U,
    @ProtobufIndex(3)
    val chunk: UInt = 0U,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestLoadSnapshotChunk::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestLoadSnapshotChunk> {

        private val delegator: KSerializer<RequestLoadSnapshotChunk> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestLoadSnapshotChunk) {
            // Only a ProtobufConverterEncoder takes this branch; any other kotlinx encoder falls
            // through to the generated serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestLoadSnapshotChunkConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestLoadSnapshotChunk {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestLoadSnapshotChunkConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestLoadSnapshotChunk"
    }
}
