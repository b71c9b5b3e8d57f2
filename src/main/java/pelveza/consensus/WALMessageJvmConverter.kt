/*
 * Converts WAL messages both ways between the Kotlin WALMessage model and the protobuf
 * Wal.WALMessage. Each direction branches on which oneof case is set and hands that case to its
 * own converter. The default, descriptor and parser fields describe the protobuf type to the
 * mapping library.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.EventDataRoundStateConverter

open class WALMessageJvmConverter : ProtobufTypeMapper<WALMessage, Wal.WALMessage> {

    override val default = Wal.WALMessage.getDefaultInstance()

    override val descriptor: Descriptors.Descriptor = Wal.WALMessage.getDescriptor()

    override val parser: Parser<Wal.WALMessage> = Wal.WALMessage.parser()

    override fun convert(obj: Wal.WALMessage): WALMessage {

        // If no case is set, its number falls outside 1 to 4, and getValue throws
        // NoSuchElementException.
        val type = obj.sumCase

        // Keyed by the oneof field number of the sum case
        val sum = mapOf(
            1 to {
                WALMessage.SumOneOf.EventDataRoundState(
                    EventDataRoundStateConverter.convert(obj.eventDataRoundState)
                )
            },
            2 to { WALMessage.SumOneOf.MsgInfo(MsgInfoConverter.convert(obj.msgInfo)) },
            3 to { WALMessage.SumOneOf.TimeoutInfo(TimeoutInfoConverter.convert(obj.timeoutInfo)) },
            4 to { WALMessage.SumOneOf.EndHeight(EndHeightConverter.convert(obj.endHeight)) }
        ).getValue(type.number)

        // Only the chosen lambda runs here, so sub-messages of unset cases are never read or
        // converted.
        return WALMessage(sum())
    }

    override fun convert(obj: WALMessage): Wal.WALMessage {
        // Each branch sets exactly one oneof field, so the built message carries the same case as
        // obj.sum.
        val builder = Wal.WALMessage.newBuilder()

        // Any other value, including null, reaches the else branch and throws IllegalArgumentException.
        when (obj.sum) {
            is WALMessage.SumOneOf.EventDataRoundState -> {
                builder.eventDataRoundState = EventDataRoundStateConverter.convert(obj.sum.value)
            }
            is WALMessage.SumOneOf.MsgInfo -> {
                builder.msgInfo = MsgInfoConverter.convert(obj.sum.value)
            }
            is WALMessage.SumOneOf.TimeoutInfo -> {
                builder.timeoutInfo = TimeoutInfoConverter.convert(obj.sum.value)
            }
            is WALMessage.SumOneOf.EndHeight -> {
                builder.endHeight = EndHeightConverter.convert(obj.sum.value)
            }
            else -> throw IllegalArgumentException()
        }

        return builder.build()
    }
}
