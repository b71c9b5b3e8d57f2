/*
 * Maps field by field between the Kotlin ExtendedCommit and the generated Types.ExtendedCommit
 * message, in both directions. Nested block ids and signatures are handed to their own converters.
 * The descriptor, parser and default instance come straight from the generated class.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ExtendedCommitJvmConverter : ProtobufTypeMapper<ExtendedCommit, Types.ExtendedCommit> {
    override val descriptor: Descriptors.Descriptor = Types.ExtendedCommit.getDescriptor()
    override val parser: Parser<Types.ExtendedCommit> = Types.ExtendedCommit.parser()
    override val default: Types.ExtendedCommit = Types.ExtendedCommit.getDefaultInstance()

    override fun convert(obj: Types.ExtendedCommit): ExtendedCommit = ExtendedCommit(
       height = obj.height,
        round = obj.round,
        blockId = BlockIDConverter.convert(obj.blockId),
        extendedSignatures = obj.extendedSignaturesList.map { ExtendedCommitSigConverter.convert(it) }
    )

    /**
     * Builds a new message on each call. Signatures keep their list order, and an empty list adds
     * no entries.
     */
    override fun convert(obj: ExtendedCommit): Types.ExtendedCommit = Types.ExtendedCommit.newBuilder().apply {
       setHeight(obj.height)
        setRound(obj.round)
        setBlockId(BlockIDConverter.convert(obj.blockId))
        addAllExtendedSignatures(obj.extendedSignatures.map { ExtendedCommitSigConverter.convert(it) })
    }.build()
}
