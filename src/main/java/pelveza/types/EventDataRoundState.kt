/*
 * Records a height, a round and a step name. KotlinxSerializer uses EventDataRoundStateConverter
 * when given a protobuf converter encoder or decoder, and the plugin-generated ReflectSerializer
 * otherwise. Both paths report the descriptor of ReflectSerializer.
 */
package pelveza.types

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
 * height defaults to 0L, round to 0 and step to an empty string. round is a 32-bit Int while
 * height is a 64-bit Long.
 */
@Serializable(with = EventDataRoundState.KotlinxSerializer::class)
@SerialName(EventDataRoundState.TYPE_URL)
@ProtobufMessage(typeUrl = EventDataRoundState.TYPE_URL)
data class EventDataRoundState(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val step: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the plugin from height, round and step, because the with= serializer replaces
     * the default.
     */
    @Serializer(forClass = EventDataRoundState::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<EventDataRoundState> {

        private val delegator: KSerializer<EventDataRoundState> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventDataRoundState) {
            // For example, a JSON encoder fails this check and writes the three fields separately
            // through the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EventDataRoundStateConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EventDataRoundState {
            // The decoder-side check matches serialize, so each path reads back its own output.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EventDataRoundStateConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * The leading slash belongs to the type URL form shared by every message here, and the
         * same string is also the serial name.
         */
        const val TYPE_URL = "/pelveza.types.EventDataRoundState"
    }
}
