/*
 * Wraps each message type of the pelveza.types package into a protobuf Any and unpacks it again,
 * with three declarations per type. toAny encodes the message with that type's converter object
 * and tags it with the URL "/pelveza.types." plus the type name. The matching Any.parse overload
 * first checks that exact URL and only then decodes the value bytes. A companion getter exposes
 * the same converter object, so a value from X.toAny() parses back only through the overload for
 * X, since each URL is fixed in both directions.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.types

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The encoding always goes through PartSetHeaderConverter; unlike parse, there is no parameter for
 * passing a different converter here, so the URL and the byte format are tied together.
 */
public fun PartSetHeader.toAny(): Any = Any(
  typeUrl = "/pelveza.types.PartSetHeader",
  value = PartSetHeaderConverter.toByteArray(this)
)

/**
 * The overloads of Any.parse share the name and receiver and differ only in the type argument of
 * the converter parameter, so that type argument is what decides which message comes back.
 */
public fun Any.parse(
  converter: ProtobufConverter<PartSetHeader> = PartSetHeaderConverter
): PartSetHeader {
  // Kotlin's check throws IllegalStateException with this message when the URL differs, so the
  // value bytes are never handed to the converter for a mismatched tag. The comparison is exact: a
  // trailing space or any other prefix fails it.
  check(typeUrl == "/pelveza.types.PartSetHeader") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

/**
 * Gives access to the converter through the type's companion, so PartSetHeader.converter returns
 * the same object that toAny and the default parse argument use.
 */
public val PartSetHeader.Companion.converter: PartSetHeaderConverter
  get() = PartSetHeaderConverter

public fun Part.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Part",
  value = PartConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Part> = PartConverter
): Part {
  // This check works the same way as for PartSetHeader. Only "/pelveza.types.Part" is accepted,
  // and any other URL throws IllegalStateException.
  check(typeUrl == "/pelveza.types.Part") { "Please check the type_url" }
  // A converter supplied by the caller changes only how the bytes are decoded; the URL accepted
  // stays fixed by this overload.
  return value.parseProtobuf(converter)
}

public val Part.Companion.converter: PartConverter
  get() = PartConverter

/**
 * The URL written here must match the one the BlockID parse overload below checks for, so changing
 * one string without the other breaks round trips.
 */
public fun BlockID.toAny(): Any = Any(
  typeUrl = "/pelveza.types.BlockID",
  value = BlockIDConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<BlockID> = BlockIDConverter
): BlockID {
  check(typeUrl == "/pelveza.types.BlockID") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val BlockID.Companion.converter: BlockIDConverter
  get() = BlockIDConverter

public fun Header.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Header",
  value = HeaderConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Header> = HeaderConverter
): Header {
  check(typeUrl == "/pelveza.types.Header") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Header.Companion.converter: HeaderConverter
  get() = HeaderConverter

public fun Data.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Data",
  value = DataConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Data> = DataConverter
): Data {
  check(typeUrl == "/pelveza.types.Data") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Data.Companion.converter: DataConverter
  get() = DataConverter

public fun TxKey.toAny(): Any = Any(
  typeUrl = "/pelveza.types.TxKey",
  value = TxKeyConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<TxKey> = TxKeyConverter
): TxKey {
  check(typeUrl == "/pelveza.types.TxKey") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val TxKey.Companion.converter: TxKeyConverter
  get() = TxKeyConverter

public fun Vote.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Vote",
  value = VoteConverter.toByteArray(this)
)

/**
 * Example: an Any built by Vote.toAny() carries "/pelveza.types.Vote"; passing it to the Commit
 * overload fails the check there, while the Vote overload decodes it with VoteConverter unless
 * another converter is given.
 */
public fun Any.parse(
  converter: ProtobufConverter<Vote> = VoteConverter
): Vote {
  check(typeUrl == "/pelveza.types.Vote") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Vote.Companion.converter: VoteConverter
  get() = VoteConverter

public fun Commit.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Commit",
  value = CommitConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Commit> = CommitConverter
): Commit {
  check(typeUrl == "/pelveza.types.Commit") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Commit.Companion.converter: CommitConverter
  get() = CommitConverter

public fun CommitSig.toAny(): Any = Any(
  typeUrl = "/pelveza.types.CommitSig",
  value = CommitSigConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<CommitSig> = CommitSigConverter
): CommitSig {
  check(typeUrl == "/pelveza.types.CommitSig") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val CommitSig.Companion.converter: CommitSigConverter
  get() = CommitSigConverter

/**
 * ExtendedCommit and ExtendedCommitSig use their own URLs, distinct from those of Commit and
 * CommitSig, so an Any from one of them is rejected by the other's parse.
 */
public fun ExtendedCommit.toAny(): Any = Any(
  typeUrl = "/pelveza.types.ExtendedCommit",
  value = ExtendedCommitConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<ExtendedCommit> = ExtendedCommitConverter
): ExtendedCommit {
  check(typeUrl == "/pelveza.types.ExtendedCommit") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val ExtendedCommit.Companion.converter: ExtendedCommitConverter
  get() = ExtendedCommitConverter

public fun ExtendedCommitSig.toAny(): Any = Any(
  typeUrl = "/pelveza.types.ExtendedCommitSig",
  value = ExtendedCommitSigConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<ExtendedCommitSig> = ExtendedCommitSigConverter
): ExtendedCommitSig {
  check(typeUrl == "/pelveza.types.ExtendedCommitSig") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val ExtendedCommitSig.Companion.converter: ExtendedCommitSigConverter
  get() = ExtendedCommitSigConverter

public fun Proposal.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Proposal",
  value = ProposalConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Proposal> = ProposalConverter
): Proposal {
  check(typeUrl == "/pelveza.types.Proposal") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Proposal.Companion.converter: ProposalConverter
  get() = ProposalConverter

public fun SignedHeader.toAny(): Any = Any(
  typeUrl = "/pelveza.types.SignedHeader",
  value = SignedHeaderConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<SignedHeader> = SignedHeaderConverter
): SignedHeader {
  check(typeUrl == "/pelveza.types.SignedHeader") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val SignedHeader.Companion.converter: SignedHeaderConverter
  get() = SignedHeaderConverter

public fun LightBlock.toAny(): Any = Any(
  typeUrl = "/pelveza.types.LightBlock",
  value = LightBlockConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<LightBlock> = LightBlockConverter
): LightBlock {
  check(typeUrl == "/pelveza.types.LightBlock") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val LightBlock.Companion.converter: LightBlockConverter
  get() = LightBlockConverter

public fun BlockMeta.toAny(): Any = Any(
  typeUrl = "/pelveza.types.BlockMeta",
  value = BlockMetaConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<BlockMeta> = BlockMetaConverter
): BlockMeta {
  check(typeUrl == "/pelveza.types.BlockMeta") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val BlockMeta.Companion.converter: BlockMetaConverter
  get() = BlockMetaConverter

public fun TxProof.toAny(): Any = Any(
  typeUrl = "/pelveza.types.TxProof",
  value = TxProofConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<TxProof> = TxProofConverter
): TxProof {
  check(typeUrl == "/pelveza.types.TxProof") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val TxProof.Companion.converter: TxProofConverter
  get() = TxProofConverter

/**
 * Evidence, DuplicateVoteEvidence, LightClientAttackEvidence and EvidenceList each carry a
 * separate URL. Parsing an Any from DuplicateVoteEvidence.toAny() as Evidence fails the check,
 * because the comparison is a plain string match and looks at no type relationship.
 */
public fun Evidence.toAny(): Any = Any(
  typeUrl = "/pelveza.types.Evidence",
  value = EvidenceConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<Evidence> = EvidenceConverter
): Evidence {
  check(typeUrl == "/pelveza.types.Evidence") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val Evidence.Companion.converter: EvidenceConverter
  get() = EvidenceConverter

public fun DuplicateVoteEvidence.toAny(): Any = Any(
  typeUrl = "/pelveza.types.DuplicateVoteEvidence",
  value = DuplicateVoteEvidenceConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<DuplicateVoteEvidence> = DuplicateVoteEvidenceConverter
): DuplicateVoteEvidence {
  check(typeUrl == "/pelveza.types.DuplicateVoteEvidence") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val DuplicateVoteEvidence.Companion.converter: DuplicateVoteEvidenceConverter
  get() = DuplicateVoteEvidenceConverter

public fun LightClientAttackEvidence.toAny(): Any = Any(
  typeUrl = "/pelveza.types.LightClientAttackEvidence",
  value = LightClientAttackEvidenceConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<LightClientAttackEvidence> = LightClientAttackEvidenceConverter
): LightClientAttackEvidence {
  check(typeUrl == "/pelveza.types.LightClientAttackEvidence") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val LightClientAttackEvidence.Companion.converter: LightClientAttackEvidenceConverter
  get() = LightClientAttackEvidenceConverter

public fun EvidenceList.toAny(): Any = Any(
  typeUrl = "/pelveza.types.EvidenceList",
  value = EvidenceListConverter.toByteArray(this)
)

public fun Any.parse(
  converter: ProtobufConverter<EvidenceList> = EvidenceListConverter
): EvidenceList {
  check(typeUrl == "/pelveza.types.EvidenceList") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

/**
 * Like the other getters, this extension property has no backing field and returns the converter
 * object on every read.
 */
public val EvidenceList.Companion.converter: EvidenceListConverter
  get() = EvidenceListConverter
