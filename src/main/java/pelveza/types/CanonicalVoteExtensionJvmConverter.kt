/*
 * Maps CanonicalVoteExtension to and from its protobuf-generated Canonical message, copying the
 * four fields one to one. It also supplies the default instance, descriptor and parser that
 * ProtobufTypeMapper requires.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Left open so CanonicalVoteExtensionConverter can extend it as a singleton.
 */
public open class CanonicalVoteExtensionJvmConverter : ProtobufTypeMapper<CanonicalVoteExtension, Canonical.CanonicalVoteExtension> {
    public override val default: Canonical.CanonicalVoteExtension = Canonical.CanonicalVoteExtension.getDefaultInstance()

    /**
     * toByteArray returns a fresh copy, so the Kotlin object never shares bytes with the message.
     */
    public override fun convert(obj: Canonical.CanonicalVoteExtension): CanonicalVoteExtension = CanonicalVoteExtension(
        extension = obj.extension.toByteArray(),
        height = obj.height,
        round = obj.round,
        chainId = obj.chainId,
    )

    public override fun convert(obj: CanonicalVoteExtension): Canonical.CanonicalVoteExtension = Canonical.CanonicalVoteExtension.newBuilder().apply {
        // copyFrom copies the array, so later edits to obj.extension do not reach the built
        // message.
        extension = ByteString.copyFrom(obj.extension)
        height = obj.height
        round = obj.round
        chainId = obj.chainId
    }.build()

    public override val descriptor: Descriptors.Descriptor = Canonical.CanonicalVoteExtension.getDescriptor()

    public override val parser: Parser<Canonical.CanonicalVoteExtension> = Canonical.CanonicalVoteExtension.parser()
}
