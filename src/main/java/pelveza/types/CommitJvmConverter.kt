/*
 * Converts between the Kotlin Commit model and protobuf Types.Commit both ways: height and round
 * copy directly, blockId goes through BlockIDConverter and each signature through
 * CommitSigConverter.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class CommitJvmConverter : ProtobufTypeMapper<Commit, Types.Commit> {

    override val descriptor: Descriptors.Descriptor = Types.Commit.getDescriptor()
    override val default: Types.Commit = Types.Commit.getDefaultInstance()
    override val parser: Parser<Types.Commit> = Types.Commit.parser()

    /**
     * Signatures keep their list order, since they are mapped one by one.
     */
    override fun convert(obj: Types.Commit): Commit {
        return Commit(
            height = obj.height,
            round = obj.round,
            blockId = BlockIDConverter.convert(obj.blockId),
            signatures = obj.signaturesList.map { CommitSigConverter.convert(it) }
        )
    }

    /**
     * addAllSignatures fills the fresh builder's empty list, so only the mapped signatures appear.
     */
    override fun convert(obj: Commit): Types.Commit {
        return Types.Commit.newBuilder()
            .setHeight(obj.height)
            .setRound(obj.round)
            .setBlockId(BlockIDConverter.convert(obj.blockId))
            .addAllSignatures(obj.signatures.map { CommitSigConverter.convert(it) })
            .build()
    }

}
