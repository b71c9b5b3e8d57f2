/*
 * Converts between Part and the generated Types.Part. The unsigned index crosses over through the
 * asKotlinType and asJavaType extensions, the bytes are copied through ByteString, and the proof
 * goes through pelveza.crypto.ProofConverter.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class PartJvmConverter : ProtobufTypeMapper<Part, Types.Part> {

    override val descriptor: Descriptors.Descriptor = Types.Part.getDescriptor()

    override val parser: Parser<Types.Part> = Types.Part.parser()

    override val default: Types.Part = Types.Part.getDefaultInstance()

    override fun convert(obj: Types.Part): Part {
        return Part(
            index = obj.index.asKotlinType,
            bytes = obj.bytes.toByteArray(),
            proof = pelveza.crypto.ProofConverter.convert(obj.proof),
        )
    }

    override fun convert(obj: Part): Types.Part {
        val builder = Types.Part.newBuilder()
        builder.index = obj.index.asJavaType
        // ByteString.copyFrom copies the array, so the built message stays independent of later
        // writes to obj.bytes.
        builder.bytes = ByteString.copyFrom(obj.bytes)
        builder.proof = pelveza.crypto.ProofConverter.convert(obj.proof)
        return builder.build()
    }
}
