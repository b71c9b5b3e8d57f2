/*
 * Maps the blocksync envelope message between the generated protobuf class Types.Message and the
 * Kotlin Message wrapper, whose sum holds one of five payload variants. Each direction switches on
 * the active variant and hands the payload to that variant's own converter object, so adding a
 * variant means updating both convert methods together.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MessageJvmConverter : ProtobufTypeMapper<Message, Types.Message> {

    override val descriptor: Descriptors.Descriptor = Types.Message.getDescriptor()
    override val parser: Parser<Types.Message> = Types.Message.parser()
    override val default: Types.Message = Types.Message.getDefaultInstance()

    override fun convert(obj: Types.Message): Message {
        // sumCase reports which oneof field is set; an envelope with none set reports SUM_NOT_SET,
        // whose number is 0, so it falls to else and throws NoSuchElementException mentioning key
        // 0.
        val sum = when (obj.sumCase) {
            Types.Message.SumCase.BLOCK_REQUEST -> Message.SumOneOf.BlockRequest(BlockRequestConverter.convert(obj.blockRequest))
            Types.Message.SumCase.NO_BLOCK_RESPONSE -> Message.SumOneOf.NoBlockResponse(
                NoBlockResponseConverter.convert(
                    obj.noBlockResponse
                )
            )
            Types.Message.SumCase.BLOCK_RESPONSE -> Message.SumOneOf.BlockResponse(BlockResponseConverter.convert(obj.blockResponse))
            Types.Message.SumCase.STATUS_REQUEST -> Message.SumOneOf.StatusRequest(StatusRequestConverter.convert(obj.statusRequest))
            Types.Message.SumCase.STATUS_RESPONSE -> Message.SumOneOf.StatusResponse(
                StatusResponseConverter.convert(
                    obj.statusResponse
                )
            )
            else -> throw NoSuchElementException("Key ${obj.sumCase.number} is missing in the map.")
        }

        return Message(sum)
    }

    override fun convert(obj: Message): Types.Message = Types.Message.newBuilder()
        .also {
            // Setting one oneof field on the builder selects that case; any sum value not among
            // the five listed classes throws IllegalArgumentException instead of building an
            // envelope with no payload.
            when (val sum = obj.sum) {
                is Message.SumOneOf.BlockRequest -> it.blockRequest = BlockRequestConverter.convert(sum.value)
                is Message.SumOneOf.NoBlockResponse -> it.noBlockResponse = NoBlockResponseConverter.convert(sum.value)
                is Message.SumOneOf.BlockResponse -> it.blockResponse = BlockResponseConverter.convert(sum.value)
                is Message.SumOneOf.StatusRequest -> it.statusRequest = StatusRequestConverter.convert(sum.value)
                is Message.SumOneOf.StatusResponse -> it.statusResponse = StatusResponseConverter.convert(sum.value)
                else -> throw IllegalArgumentException()
            }
        }
        .build()
}
