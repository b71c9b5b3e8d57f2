/*
 * Describes one event as a type string plus an ordered list of EventAttribute entries, defaulting
 * to an empty string and an empty list. Protobuf converter encoders and decoders get
 * EventConverter. Every other format uses the generated serializer, which works from the fields.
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

@Serializable(with = Event.KotlinxSerializer::class)
@SerialName(Event.TYPE_URL)
@ProtobufMessage(typeUrl = Event.TYPE_URL)
data class Event(
    @ProtobufIndex(1)
    val type: String = "",
    @ProtobufIndex(2)
    val attributes: List<EventAttribute> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Kept as a separate serializer because Event's own serializer is KotlinxSerializer; using
     * that as the fallback would recurse.
     */
    @Serializer(forClass = Event::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Event> {

        private val delegator: KSerializer<Event> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Event) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EventConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Mirrors serialize, so data written on one path has to be read back on the same path.
         */
        override fun deserialize(decoder: Decoder): Event {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EventConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Used both as the serial name and as the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.Event"
    }
}
