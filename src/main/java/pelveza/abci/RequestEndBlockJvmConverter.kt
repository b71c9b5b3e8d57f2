/*
 * Maps RequestEndBlock to and from the protobuf Types.RequestEndBlock, supplying that message's
 * descriptor, parser and default instance. The RequestEndBlockConverter object is its shared
 * instance, used by RequestEndBlock's serializer.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class RequestEndBlockJvmConverter : ProtobufTypeMapper<RequestEndBlock, Types.RequestEndBlock> {

    public override val descriptor: Descriptors.Descriptor = Types.RequestEndBlock.getDescriptor()

    public override val parser: Parser<Types.RequestEndBlock> = Types.RequestEndBlock.parser()

    @Suppress("RedundantVisibilityModifier")
    public override val default: Types.RequestEndBlock = Types.RequestEndBlock.getDefaultInstance()

    override fun convert(obj: Types.RequestEndBlock): RequestEndBlock {
        return RequestEndBlock(
            height = obj.getHeight(),
            blockGasUsed = obj.getBlockGasUsed(),
        )
    }

    /**
     * Copies height and blockGasUsed into a new builder. The opposite convert reads the same two
     * getters, so both fields survive a round trip.
     */
    override fun convert(obj: RequestEndBlock): Types.RequestEndBlock {
        return Types.RequestEndBlock.newBuilder().also {
            it.setHeight(obj.height)
            it.setBlockGasUsed(obj.blockGasUsed)
        }.build()
    }
}
