/*
 * Maps BitArray to and from the generated Types.BitArray message, copying bits directly and
 * converting each element between its protobuf form and ULong while keeping list order.
 */
package pelveza.libs.bits

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class BitArrayJvmConverter : ProtobufTypeMapper<BitArray, Types.BitArray> {

    override val descriptor: Descriptors.Descriptor = Types.BitArray.getDescriptor()

    override val parser: Parser<Types.BitArray> = Types.BitArray.parser()

    override val default: Types.BitArray = Types.BitArray.getDefaultInstance()

    override fun convert(obj: Types.BitArray): BitArray {
        return BitArray(
            bits = obj.bits,
            elems = obj.elemsList.map { it.asKotlinType },
        )
    }

    override fun convert(obj: BitArray): Types.BitArray {
        val builder = Types.BitArray.newBuilder()
        builder.bits = obj.bits
        // asJavaType turns each ULong into the element type the builder takes; asKotlinType in the
        // other convert does the reverse.
        builder.addAllElems(obj.elems.map { it.asJavaType })
        return builder.build()
    }
}
