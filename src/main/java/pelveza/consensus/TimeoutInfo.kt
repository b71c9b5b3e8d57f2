/*
 * Models a protobuf message giving a google.protobuf.Duration together with a height, round and
 * step. kotlinx serialization is routed to TimeoutInfoConverter under a protobuf converter encoder
 * or decoder, and to a plugin-generated field serializer otherwise.
 */
package pelveza.consensus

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
 * duration defaults to a new Duration() and the counters to zero; step is an unsigned UInt, unlike
 * the signed height and round.
 */
@Serializable(with = TimeoutInfo.KotlinxSerializer::class)
@SerialName(TimeoutInfo.TYPE_URL)
@ProtobufMessage(typeUrl = TimeoutInfo.TYPE_URL)
data class TimeoutInfo(
    @ProtobufIndex(1)
    val duration: google.protobuf.Duration = google.protobuf.Duration(),
    @ProtobufIndex(2)
    val height: Long = 0L,
    @ProtobufIndex(3)
    val round: Int = 0,
    @ProtobufIndex(4)
    val step: UInt = 0U,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated from the four properties by the kotlinx plugin and used only as the fallback
     * delegator.
     */
    @Serializer(forClass = TimeoutInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<TimeoutInfo> {

        private val delegator: KSerializer<TimeoutInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TimeoutInfo) {
            if (encoder is ProtobufConverterEncoder) {
                // Chosen only when the encoder is a ProtobufConverterEncoder.
                encoder.serialize(TimeoutInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TimeoutInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(TimeoutInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Shared by both annotations on the class.
         */
        const val TYPE_URL = "/pelveza.consensus.TimeoutInfo"
    }
}
