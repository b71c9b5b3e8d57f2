/*
 * Maps between the Kotlin EventAttribute and the protobuf Types.EventAttribute message in both
 * directions. Key and value bytes are copied each way, and index passes through unchanged.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EventAttributeJvmConverter: ProtobufTypeMapper<EventAttribute, Types.EventAttribute> {
    /**
     * The descriptor, parser and default instance all come from the generated Types.EventAttribute
     * class, so the mapper describes exactly that message.
     */
    override val descriptor: Descriptors.Descriptor = Types.EventAttribute.getDescriptor()
    override val parser: Parser<Types.EventAttribute> = Types.EventAttribute.parser()
    override val default: Types.EventAttribute = Types.EventAttribute.getDefaultInstance()

    override fun convert(obj: Types.EventAttribute): EventAttribute {
        // toByteArray returns a new array, so the Kotlin object shares no storage with the
        // message.
        return EventAttribute(
            key = obj.key.toByteArray(),
            value = obj.value.toByteArray(),
            index = obj.index
        )
    }

    override fun convert(obj: EventAttribute): Types.EventAttribute {
        return with(Types.EventAttribute.newBuilder()) {
            // ByteString.copyFrom copies the array, so changing obj.key later does not change the
            // built message.
            key  = ByteString.copyFrom(obj.key)
            value = ByteString.copyFrom(obj.value)
            index = obj.index
            build()
        }
    }
}
