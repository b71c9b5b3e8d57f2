/*
 * Translates proposals between the generated protobuf message and the Kotlin model, field by field
 * and in both directions. Scalars are copied as they are. Byte fields are copied into or out of
 * ByteString. The message type goes through its enum number. Each nested message is passed to its
 * own converter object, so this class only wires those converters together and keeps no state of
 * its own.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.Timestamp
import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress(
    "ClassName",
    "NAME_SHADOWING",
    "RemoveExplicitTypeArguments",
    "EXPERIMENTAL_API_USAGE",
    "LocalVariableName",
)
@OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
public open class ProposalJvmConverter : ProtobufTypeMapper<Proposal, Types.Proposal> {
    public override val descriptor: Descriptors.Descriptor = Types.Proposal.getDescriptor()

    public override val parser: Parser<Types.Proposal> = Types.Proposal.parser()

    public override val default: Types.Proposal = Types.Proposal.getDefaultInstance()

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    public override fun convert(obj: Types.Proposal): Proposal {
        // The enum is matched by its numeric value, so the model enum and the generated enum must
        // give each constant the same number.
        val type: SignedMsgType = SignedMsgType.forNumber(obj.type.number)
        val height: Long = obj.height
        val round: Int = obj.round
        val polRound: Int = obj.polRound
        // Protobuf getters return the default instance for an unset message field, so the nested
        // converters are never handed null here.
        val blockId: BlockID = BlockIDConverter.convert(obj.blockId)
        val timestamp: Timestamp = TimestampConverter.convert(obj.timestamp)
        val signature: ByteArray = obj.signature.toByteArray()
        // Keys are converted in order, so the list keeps its order; an empty repeated field gives
        // an empty list.
        val txKeys: List<TxKey> = obj.txKeysList.map {
            TxKeyConverter.convert(it)
        }
        val evidence: EvidenceList = EvidenceListConverter.convert(obj.evidence)
        val lastCommit: Commit = CommitConverter.convert(obj.lastCommit)
        val header: Header = HeaderConverter.convert(obj.header)
        val proposerAddress: ByteArray = obj.proposerAddress.toByteArray()

        return Proposal(
            type = type,
            height = height,
            round = round,
            polRound = polRound,
            blockId = blockId,
            timestamp = timestamp,
            signature = signature,
            txKeys = txKeys,
            evidence = evidence,
            lastCommit = lastCommit,
            header = header,
            proposerAddress = proposerAddress,
        )
    }

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
    public override fun convert(obj: Proposal): Types.Proposal {
        val builder: Types.Proposal.Builder = Types.Proposal.newBuilder()
        // This reverses the read path: the model enum's number picks the generated constant.
        builder.setType(Types.SignedMsgType.forNumber(obj.type.number))
        builder.setHeight(obj.height)
        builder.setRound(obj.round)
        builder.setPolRound(obj.polRound)
        // Setting a nested message marks it present even when it holds only defaults, so an unset
        // field read earlier comes back as set.
        builder.setBlockId(BlockIDConverter.convert(obj.blockId))
        builder.setTimestamp(TimestampConverter.convert(obj.timestamp))
        builder.setSignature(ByteString.copyFrom(obj.signature))
        // A fresh builder starts with no keys, so appending here leaves exactly the model's keys,
        // in the same order.
        builder.addAllTxKeys(obj.txKeys.map { TxKeyConverter.convert(it) })
        builder.setEvidence(EvidenceListConverter.convert(obj.evidence))
        builder.setLastCommit(CommitConverter.convert(obj.lastCommit))
        builder.setHeader(HeaderConverter.convert(obj.header))
        builder.setProposerAddress(ByteString.copyFrom(obj.proposerAddress))
        return builder.build()
    }
}
