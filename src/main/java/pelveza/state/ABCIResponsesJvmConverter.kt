/*
 * Converts ABCIResponses between the Kotlin model and its generated protobuf message in both
 * directions, handing each nested response to its own converter object, so both directions carry
 * the same three fields.
 */
package pelveza.state

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.abci.ResponseBeginBlockConverter
import pelveza.abci.ResponseDeliverTxConverter
import pelveza.abci.ResponseEndBlockConverter

open class ABCIResponsesJvmConverter : ProtobufTypeMapper<ABCIResponses, Types.ABCIResponses> {

    /**
     * Descriptor, parser and default instance all come from the generated message class.
     */
    override val descriptor: Descriptors.Descriptor = Types.ABCIResponses.getDescriptor()
    override val parser: Parser<Types.ABCIResponses> = Types.ABCIResponses.parser()
    override val default: Types.ABCIResponses = Types.ABCIResponses.getDefaultInstance()

    override fun convert(obj: Types.ABCIResponses): ABCIResponses {
        // Deliver-tx entries keep their list order; an unset end or begin block arrives as the
        // generated default instance and is still converted.
        return ABCIResponses(
            obj.deliverTxsList.map { ResponseDeliverTxConverter.convert(it) },
            ResponseEndBlockConverter.convert(obj.endBlock),
            ResponseBeginBlockConverter.convert(obj.beginBlock)
        )
    }

    override fun convert(obj: ABCIResponses): Types.ABCIResponses {
        val builder = Types.ABCIResponses.newBuilder()

        // An empty deliver-tx list adds nothing, leaving the repeated field empty.
        builder.addAllDeliverTxs(obj.deliverTxs.map { ResponseDeliverTxConverter.convert(it) })
        builder.setEndBlock(ResponseEndBlockConverter.convert(obj.endBlock))
        builder.beginBlock = ResponseBeginBlockConverter.convert(obj.beginBlock)

        return builder.build()
    }

}
