/*
 * Maps between the Kotlin PexMessage and the generated protobuf Pex.PexMessage, and supplies that
 * type's descriptor, parser and default instance. Going out, it sets whichever oneof field matches
 * the variant. Coming in, it picks the variant by oneof case number. In both directions the
 * payloads are handed to the request and response converters.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PexMessageJvmConverter : ProtobufTypeMapper<PexMessage, Pex.PexMessage> {
    override val descriptor: Descriptors.Descriptor = Pex.PexMessage.getDescriptor()
    override val parser: Parser<Pex.PexMessage> = Pex.PexMessage.parser()
    override val default: Pex.PexMessage = Pex.PexMessage.getDefaultInstance()

    override fun convert(obj: PexMessage): Pex.PexMessage {
        return Pex.PexMessage.newBuilder().apply {
            val field = obj.sum
            // Only one setter runs, so the built message's oneof case is request or response.
            when (field) {
                is PexMessage.SumOneOf.PexRequest -> setPexRequest(PexRequestConverter.convert(field.value))
                is PexMessage.SumOneOf.PexResponse -> setPexResponse(PexResponseConverter.convert(field.value))
                else -> throw IllegalArgumentException()
            }
        }.build()
    }

    /**
     * Because an unset oneof has no entry, getValue throws NoSuchElementException for a message
     * with neither field set. Only the selected lambda runs: case 4, for example, converts just
     * pexResponse and wraps it as PexResponse.
     */
    override fun convert(obj: Pex.PexMessage): PexMessage {
        // Keyed by the oneof case number; an unset case has no entry.
        return PexMessage(
            sum = mapOf<Int, () -> PexMessage.SumOneOf>(
                3 to { PexMessage.SumOneOf.PexRequest(PexRequestConverter.convert(obj.pexRequest)) },
                4 to { PexMessage.SumOneOf.PexResponse(PexResponseConverter.convert(obj.pexResponse)) },
            ).getValue(obj.sumCase.number)(),
        )
    }
}
