/*
 * Maps between the Kotlin CanonicalPartSetHeader and the generated Java message of the same name
 * in both directions. It also exposes that message's descriptor, parser and default instance to
 * the type mapper.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class CanonicalPartSetHeaderJvmConverter : ProtobufTypeMapper<CanonicalPartSetHeader, Canonical.CanonicalPartSetHeader> {

    override val descriptor: Descriptors.Descriptor = Canonical.CanonicalPartSetHeader.getDescriptor()

    override val parser: Parser<Canonical.CanonicalPartSetHeader> = Canonical.CanonicalPartSetHeader.parser()

    override val default: Canonical.CanonicalPartSetHeader = Canonical.CanonicalPartSetHeader.getDefaultInstance()

    override fun convert(obj: Canonical.CanonicalPartSetHeader): CanonicalPartSetHeader {
        // total goes through asKotlinType to become the UInt the data class holds. toByteArray
        // copies the hash into a new array.
        return CanonicalPartSetHeader(
            total = obj.total.asKotlinType,
            hash = obj.hash.toByteArray(),
        )
    }

    override fun convert(obj: CanonicalPartSetHeader): Canonical.CanonicalPartSetHeader {
        // A new builder per call means the converter keeps no state between conversions.
        // ByteString.copyFrom copies the array, so later edits to obj.hash do not reach the built
        // message.
        val builder = Canonical.CanonicalPartSetHeader.newBuilder()
        builder.total = obj.total.asJavaType
        builder.hash = ByteString.copyFrom(obj.hash)
        return builder.build()
    }
}
