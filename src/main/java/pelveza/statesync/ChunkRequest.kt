/*
 * Models a request for one chunk, identified by height, format and index. All three default to
 * unsigned zero. The bound KotlinxSerializer sends protobuf converter encoders and decoders to
 * ChunkRequestConverter, and every other format to the private generated ReflectSerializer, whose
 * descriptor it reuses.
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
 * Unsigned Kotlin types keep the full positive range. A height of 2^63 stays a positive ULong
 * instead of wrapping to a negative Long. Format and index likewise never hold negative values.
 */
@Serializable(with = ChunkRequest.KotlinxSerializer::class)
@SerialName(ChunkRequest.TYPE_URL)
@ProtobufMessage(typeUrl = ChunkRequest.TYPE_URL)
data class ChunkRequest(
    @ProtobufIndex(1)
    val height: ULong = 0UL,
    @ProtobufIndex(2)
    val format: UInt = 0U,
    @ProtobufIndex(3)
    val index: UInt = 0U,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ChunkRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ChunkRequest> {

        private val delegator: KSerializer<ChunkRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ChunkRequest) {
            if (encoder is ProtobufConverterEncoder) {
                // The converter receives the unsigned properties as they are.
                encoder.serialize(ChunkRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ChunkRequest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ChunkRequestConverter)
            } else {
                // The generated serializer handles ULong and UInt through the unsigned serializers
                // built into kotlinx.serialization.
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Uses the statesync package path, matching this class's package.
         */
        const val TYPE_URL = "/pelveza.statesync.ChunkRequest"
    }
}
