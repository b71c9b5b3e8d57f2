/*
 * Models a protobuf message that pairs a google.protobuf.Timestamp with a WALMessage. It
 * serializes with TimedWALMessageConverter under a protobuf converter encoder or decoder, and with
 * a plugin-generated field serializer under any other kotlinx format.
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
 * Both fields default to freshly built instances, Timestamp() and WALMessage(), so
 * TimedWALMessage() yields a complete value without arguments.
 */
@Serializable(with = TimedWALMessage.KotlinxSerializer::class)
@SerialName(TimedWALMessage.TYPE_URL)
@ProtobufMessage(typeUrl = TimedWALMessage.TYPE_URL)
data class TimedWALMessage(
    @ProtobufIndex(1)
    val time: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(2)
    val msg: WALMessage = WALMessage(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = TimedWALMessage::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<TimedWALMessage> {

        /**
         * As the plugin-generated serializer, it handles time and msg field by field for
         * non-protobuf formats.
         */
        private val delegator: KSerializer<TimedWALMessage> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TimedWALMessage) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(TimedWALMessageConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TimedWALMessage {
            return if (decoder is ProtobufConverterDecoder) {
                // Decoding follows the same rule as encoding: protobuf converter decoders use the
                // converter, others the delegator.
                decoder.deserialize(TimedWALMessageConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.TimedWALMessage"
    }
}
