/*
 * Maps between the SignedHeader Kotlin class and the Types.SignedHeader protobuf message in both
 * directions, passing the header and commit fields to HeaderConverter and CommitConverter.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class SignedHeaderJvmConverter : ProtobufTypeMapper<SignedHeader, Types.SignedHeader> {

    override val descriptor: Descriptors.Descriptor = Types.SignedHeader.getDescriptor()
    override val parser: Parser<Types.SignedHeader> = Types.SignedHeader.parser()

    /**
     * Fetched once, so every read of default returns this same instance.
     */
    private val defaultInstance: Types.SignedHeader = Types.SignedHeader.getDefaultInstance()

    override val default: Types.SignedHeader
        get() = defaultInstance

    override fun convert(obj: Types.SignedHeader): SignedHeader {
        return SignedHeader(
            HeaderConverter.convert(obj.header),
            CommitConverter.convert(obj.commit)
        )
    }

    override fun convert(obj: SignedHeader): Types.SignedHeader {
        // apply sets both converted nested fields on the builder, and build() then yields the
        // finished message.
        return Types.SignedHeader.newBuilder().apply {
            header = HeaderConverter.convert(obj.header)
            commit = CommitConverter.convert(obj.commit)
        }.build()
    }
}
