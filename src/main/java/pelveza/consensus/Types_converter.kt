/*
 * Wraps each of ten consensus message types in a protobuf Any and unwraps it again. For each type
 * there are three members: a toAny that encodes the value with that type's converter under a fixed
 * type URL, a parse overload that checks the URL before it decodes, and a Companion.converter
 * property that the parse overload uses as its default. A value written with toAny reads back only
 * through the parse overload for the same type, because both use the same type URL string.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.consensus

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Inside with(NewRoundStepConverter), toByteArray resolves to the converter's member, so the Any
 * carries the encoded bytes under "/pelveza.consensus.NewRoundStep".
 */
public fun NewRoundStep.toAny(): Any = with(NewRoundStepConverter) {
  Any("/pelveza.consensus.NewRoundStep", toByteArray(this@toAny))
}

/**
 * Kotlin does not pick overloads by return type, so a caller chooses this one by passing a
 * ProtobufConverter<NewRoundStep>, such as NewRoundStep.converter.
 */
public fun Any.parse(converter: ProtobufConverter<NewRoundStep> =
    NewRoundStep.converter): NewRoundStep {
  // A mismatched URL throws IllegalStateException before any decoding. For example, an Any made by
  // Vote.toAny reaches this check and fails, and its bytes are never read as a NewRoundStep.
  check(this.typeUrl == "/pelveza.consensus.NewRoundStep") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

/**
 * Lets call sites write NewRoundStep.converter, which needs NewRoundStep to declare a companion
 * object.
 */
val NewRoundStep.Companion.converter: NewRoundStepConverter
get() = NewRoundStepConverter

public fun NewValidBlock.toAny(): Any = with(NewValidBlockConverter) {
  Any("/pelveza.consensus.NewValidBlock", toByteArray(this@toAny))
}

/**
 * The type argument of ProtobufConverter is erased on the JVM, so every parse overload would get
 * the same signature; each one needs its own JVM name to avoid a clash.
 */
@JvmName("parse_2")
public fun Any.parse(converter: ProtobufConverter<NewValidBlock> =
    NewValidBlock.converter): NewValidBlock {
  check(this.typeUrl == "/pelveza.consensus.NewValidBlock") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val NewValidBlock.Companion.converter: NewValidBlockConverter
get() = NewValidBlockConverter

/**
 * The URL here must stay identical to the one checked in the Proposal parse, or round trips fail.
 */
public fun Proposal.toAny(): Any = with(ProposalConverter) {
  Any("/pelveza.consensus.Proposal", toByteArray(this@toAny))
}

@JvmName("parse_3")
public fun Any.parse(converter: ProtobufConverter<Proposal> = Proposal.converter): Proposal
    {
  check(this.typeUrl == "/pelveza.consensus.Proposal") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val Proposal.Companion.converter: ProposalConverter
get() = ProposalConverter

/**
 * The URL spells the type name with the same case, ProposalPOL, that the parse check compares
 * against.
 */
public fun ProposalPOL.toAny(): Any = with(ProposalPOLConverter) {
  Any("/pelveza.consensus.ProposalPOL", toByteArray(this@toAny))
}

@JvmName("parse_4")
public fun Any.parse(converter: ProtobufConverter<ProposalPOL> =
    ProposalPOL.converter): ProposalPOL {
  check(this.typeUrl == "/pelveza.consensus.ProposalPOL") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val ProposalPOL.Companion.converter: ProposalPOLConverter
get() = ProposalPOLConverter

public fun BlockPart.toAny(): Any = with(BlockPartConverter) {
  Any("/pelveza.consensus.BlockPart", toByteArray(this@toAny))
}

@JvmName("parse_5")
public fun Any.parse(converter: ProtobufConverter<BlockPart> = BlockPart.converter):
    BlockPart {
  check(this.typeUrl == "/pelveza.consensus.BlockPart") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val BlockPart.Companion.converter: BlockPartConverter
get() = BlockPartConverter

public fun Vote.toAny(): Any = with(VoteConverter) {
  Any("/pelveza.consensus.Vote", toByteArray(this@toAny))
}

@JvmName("parse_6")
public fun Any.parse(converter: ProtobufConverter<Vote> = Vote.converter): Vote {
  // The comparison is exact and case-sensitive, so a URL with a different prefix or host part is
  // rejected.
  check(this.typeUrl == "/pelveza.consensus.Vote") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val Vote.Companion.converter: VoteConverter
get() = VoteConverter

public fun HasVote.toAny(): Any = with(HasVoteConverter) {
  Any("/pelveza.consensus.HasVote", toByteArray(this@toAny))
}

@JvmName("parse_7")
public fun Any.parse(converter: ProtobufConverter<HasVote> = HasVote.converter): HasVote {
  check(this.typeUrl == "/pelveza.consensus.HasVote") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val HasVote.Companion.converter: HasVoteConverter
get() = HasVoteConverter

public fun VoteSetMaj23.toAny(): Any = with(VoteSetMaj23Converter) {
  Any("/pelveza.consensus.VoteSetMaj23", toByteArray(this@toAny))
}

@JvmName("parse_8")
public fun Any.parse(converter: ProtobufConverter<VoteSetMaj23> =
    VoteSetMaj23.converter): VoteSetMaj23 {
  check(this.typeUrl == "/pelveza.consensus.VoteSetMaj23") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val VoteSetMaj23.Companion.converter: VoteSetMaj23Converter
get() = VoteSetMaj23Converter

public fun VoteSetBits.toAny(): Any = with(VoteSetBitsConverter) {
  Any("/pelveza.consensus.VoteSetBits", toByteArray(this@toAny))
}

@JvmName("parse_9")
public fun Any.parse(converter: ProtobufConverter<VoteSetBits> =
    VoteSetBits.converter): VoteSetBits {
  check(this.typeUrl == "/pelveza.consensus.VoteSetBits") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

val VoteSetBits.Companion.converter: VoteSetBitsConverter
get() = VoteSetBitsConverter

/**
 * Message uses the same scheme as the other nine types, under its own URL.
 */
public fun Message.toAny(): Any = with(MessageConverter) {
  Any("/pelveza.consensus.Message", toByteArray(this@toAny))
}

/**
 * The last overload, parse_10. A new type added here needs the next unused JvmName.
 */
@JvmName("parse_10")
public fun Any.parse(converter: ProtobufConverter<Message> = Message.converter): Message {
  check(this.typeUrl == "/pelveza.consensus.Message") {
    "Please check the type_url"
  }

  return this.value.parseProtobuf(converter)
}

/**
 * Resolves to the MessageConverter object itself, so each access returns that same instance.
 */
val Message.Companion.converter: MessageConverter
get() = MessageConverter
