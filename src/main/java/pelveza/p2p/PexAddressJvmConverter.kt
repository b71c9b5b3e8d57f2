/*
 * Maps PexAddress to and from the generated Pex.PexAddress message by copying its url;
 * PexResponseJvmConverter calls this mapping for each address in a list.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PexAddressJvmConverter : ProtobufTypeMapper<PexAddress, Pex.PexAddress> {

    override val descriptor: Descriptors.Descriptor = Pex.PexAddress.getDescriptor()

    override val parser: Parser<Pex.PexAddress> = Pex.PexAddress.parser()

    override val default: Pex.PexAddress = Pex.PexAddress.getDefaultInstance()

    /**
     * An unset url on the protobuf side reads as an empty string, so the result never holds null.
     */
    override fun convert(obj: Pex.PexAddress): PexAddress {
        return PexAddress(
            url = obj.url,
        )
    }

    override fun convert(obj: PexAddress): Pex.PexAddress {
        val builder = Pex.PexAddress.newBuilder()
        builder.url = obj.url
        return builder.build()
    }
}
