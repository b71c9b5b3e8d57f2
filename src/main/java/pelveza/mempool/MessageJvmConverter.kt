package pelveza.mempool

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MessageJvmConverter: ProtobufTypeMapper<Message, Types.Message> {

    /**
     * Only sumCase number 1 has an entry, so a message with any other case, including no case set,
     * makes getValue throw NoSuchElementException instead of producing a default.
     */
    override fun convert(obj: Types.Message): Message = Message(
        sum = mapOf(
            1 to { Message.SumOneOf.Txs(TxsConverter.convert(obj.txs)) },
        ).getValue(obj.sumCase.number)(),
    )

    override fun convert(obj: Message): Types.Message {
        val builder = Types.Message.newBuilder()

        // The when covers every variant of the sealed interface, so a new variant added to
        // SumOneOf must get a branch here or this does not compile.
        when (val sum = obj.sum) {
            is Message.SumOneOf.Txs -> builder.txs = TxsConverter.convert(sum.value)
        }

        return builder.build()
    }

    override val descriptor: Descriptors.Descriptor = Types.Message.getDescriptor()
    override val parser: Parser<Types.Message> = Types.Message.parser()
    override val default: Types.Message = Types.Message.getDefaultInstance()
}
