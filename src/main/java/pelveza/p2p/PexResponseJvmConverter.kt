/*
 * Maps PexResponse to and from Pex.PexResponse by passing each address through PexAddressConverter
 * in both directions.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PexResponseJvmConverter : ProtobufTypeMapper<PexResponse, Pex.PexResponse> {

    override val descriptor: Descriptors.Descriptor = Pex.PexResponse.getDescriptor()

    override val parser: Parser<Pex.PexResponse> = Pex.PexResponse.parser()

    override val default: Pex.PexResponse = Pex.PexResponse.getDefaultInstance()

    override fun convert(obj: Pex.PexResponse): PexResponse {
        return PexResponse(
            addresses = obj.addressesList.map { PexAddressConverter.convert(it) },
        )
    }

    override fun convert(obj: PexResponse): Pex.PexResponse {
        val builder = Pex.PexResponse.newBuilder()
        // map keeps list order and an empty list adds nothing, so the built message holds the same
        // addresses in the same order.
        builder.addAllAddresses(obj.addresses.map { PexAddressConverter.convert(it) })
        return builder.build()
    }
}
