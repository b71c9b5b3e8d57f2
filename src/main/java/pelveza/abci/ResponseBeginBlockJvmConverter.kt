/*
 * Converts a BeginBlock response between its protobuf message and its Kotlin form, whose only
 * content is a list of events. Each event is handed to EventConverter in the matching direction,
 * so this mapper relies on that converter for every nested field.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseBeginBlockJvmConverter : ProtobufTypeMapper<ResponseBeginBlock, Types.ResponseBeginBlock> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseBeginBlock.getDescriptor()

    override val parser: Parser<Types.ResponseBeginBlock> = Types.ResponseBeginBlock.parser()

    override val default: Types.ResponseBeginBlock = Types.ResponseBeginBlock.getDefaultInstance()

    override fun convert(obj: Types.ResponseBeginBlock): ResponseBeginBlock {
        val events = obj.eventsList.map { EventConverter.convert(it) }

        return ResponseBeginBlock(events)
    }

    override fun convert(obj: ResponseBeginBlock): Types.ResponseBeginBlock {
        return Types.ResponseBeginBlock.newBuilder().also {
            // Events keep their order, and an empty list builds a message with no events.
            it.addAllEvents(obj.events.map { EventConverter.convert(it) })
        }.build()
    }
}
