/*
 * Maps between the Kotlin EventDataRoundState value and the Java protobuf message
 * Events.EventDataRoundState, copying height, round and step in both directions. The descriptor,
 * parser and default instance come straight from the message class to satisfy ProtobufTypeMapper.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EventDataRoundStateJvmConverter :
    ProtobufTypeMapper<EventDataRoundState, Events.EventDataRoundState> {
    override val descriptor: Descriptors.Descriptor =
        Events.EventDataRoundState.getDescriptor()
    override val parser: Parser<Events.EventDataRoundState> =
        Events.EventDataRoundState.parser()
    override val default: Events.EventDataRoundState =
        Events.EventDataRoundState.getDefaultInstance()

    /**
     * Reads the three getters of the message; a field not set on the wire comes back as the
     * protobuf default for its type.
     */
    override fun convert(obj: Events.EventDataRoundState): EventDataRoundState {
        return EventDataRoundState(
            height = obj.height,
            round = obj.round,
            step = obj.step
        )
    }

    override fun convert(obj: EventDataRoundState): Events.EventDataRoundState {
        // Sets all three fields on a fresh builder before build(), so any message field not
        // assigned here stays at its default.
        return Events.EventDataRoundState.newBuilder().apply {
            this.height = obj.height
            this.round = obj.round
            this.step = obj.step
        }.build()
    }
}
