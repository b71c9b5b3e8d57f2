/*
 * Maps between the Kotlin Event and the protobuf Types.Event message, copying type directly and
 * converting each attribute through EventAttributeConverter in list order.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EventJvmConverter: ProtobufTypeMapper<Event, Types.Event> {
    override val descriptor: Descriptors.Descriptor = Types.Event.getDescriptor()
    override val parser: Parser<Types.Event> = Types.Event.parser()
    override val default: Types.Event = Types.Event.getDefaultInstance()

    override fun convert(obj: Types.Event): Event {
        return Event(
            type = obj.type, 
            attributes = obj.attributesList.map { EventAttributeConverter.convert(it) }
        )
    }

    override fun convert(obj: Event): Types.Event {
        return with(Types.Event.newBuilder()) {
            type = obj.type
            // A new builder starts with no attributes, so addAllAttributes leaves exactly the
            // converted attributes, in their original order.
            addAllAttributes(obj.attributes.map { EventAttributeConverter.convert(it) })
            build()
        }
    }
}
