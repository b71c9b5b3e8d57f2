/*
 * Translates the state-sync envelope message between its Kotlin form, whose sum is a sealed
 * SumOneOf, and the generated protobuf message with a oneof. Decoding picks the set oneof case by
 * field number and runs only that case's converter. Encoding matches the Kotlin subtype and sets
 * the matching builder field. Each of the eight cases goes through its own per-type converter
 * object, so adding a case means updating both directions.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Open so that a singleton object can extend it together with ProtobufConverter; it holds no state
 * beyond the three fixed generated-type fields.
 */
open class MessageJvmConverter : ProtobufTypeMapper<Message, Types.Message> {

    /**
     * Descriptor, parser and default instance all come from the generated Types.Message, which
     * lets the mapper framework parse bytes and supply an empty message.
     */
    override val descriptor: Descriptors.Descriptor = Types.Message.getDescriptor()
    override val parser: Parser<Types.Message> = Types.Message.parser()
    override val default: Types.Message = Types.Message.getDefaultInstance()

    // Field number of the set oneof case -> its converter; an unset case fails the lookup
    override fun convert(obj: Types.Message) = Message(
        mapOf<Int, () -> Message.SumOneOf>(
            1 to {
                // The map values are lambdas, so only the selected case's field is read and
                // converted; for example, a message carrying a chunk request reports case number
                // 3, so just that lambda runs ChunkRequestConverter.
                Message.SumOneOf.SnapshotsRequest(
                    SnapshotsRequestConverter.convert(obj.snapshotsRequest)
                )
            },
            2 to {
                Message.SumOneOf.SnapshotsResponse(
                    SnapshotsResponseConverter.convert(obj.snapshotsResponse)
                )
            },
            3 to {
                Message.SumOneOf.ChunkRequest(
                    ChunkRequestConverter.convert(obj.chunkRequest)
                )
            },
            4 to {
                Message.SumOneOf.ChunkResponse(
                    ChunkResponseConverter.convert(obj.chunkResponse)
                )
            },
            5 to {
                Message.SumOneOf.LightBlockRequest(
                    LightBlockRequestConverter.convert(obj.lightBlockRequest)
                )
            },
            6 to {
                Message.SumOneOf.LightBlockResponse(
                    LightBlockResponseConverter.convert(obj.lightBlockResponse)
                )
            },
            7 to {
                Message.SumOneOf.ParamsRequest(
                    ParamsRequestConverter.convert(obj.paramsRequest)
                )
            },
            8 to {
                Message.SumOneOf.ParamsResponse(
                    ParamsResponseConverter.convert(obj.paramsResponse)
                )
            },
        ).getValue(obj.sumCase.number)()
    )

    /**
     * Setting a oneof field on the builder also selects that case, so exactly one field ends up
     * populated; a SumOneOf subtype not listed here reaches the else branch and throws
     * IllegalArgumentException.
     */
    override fun convert(obj: Message): Types.Message =
        Types.Message.newBuilder()
            .apply {
                when (val sum = obj.sum) {
                    is Message.SumOneOf.SnapshotsRequest -> snapshotsRequest =
                        SnapshotsRequestConverter.convert(sum.value)
                    is Message.SumOneOf.SnapshotsResponse -> snapshotsResponse =
                        SnapshotsResponseConverter.convert(sum.value)
                    is Message.SumOneOf.ChunkRequest -> chunkRequest =
                        ChunkRequestConverter.convert(sum.value)
                    is Message.SumOneOf.ChunkResponse -> chunkResponse =
                        ChunkResponseConverter.convert(sum.value)
                    is Message.SumOneOf.LightBlockRequest -> lightBlockRequest =
                        LightBlockRequestConverter.convert(sum.value)
                    is Message.SumOneOf.LightBlockResponse -> lightBlockResponse =
                        LightBlockResponseConverter.convert(sum.value)
                    is Message.SumOneOf.ParamsRequest -> paramsRequest =
                        ParamsRequestConverter.convert(sum.value)
                    is Message.SumOneOf.ParamsResponse -> paramsResponse =
                        ParamsResponseConverter.convert(sum.value)
                    else -> throw IllegalArgumentException()
                }
            }
            .build()

}
