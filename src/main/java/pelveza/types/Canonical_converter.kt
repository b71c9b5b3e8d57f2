/*
 * Converts five canonical message types to and from google.protobuf.Any, and exposes each type's
 * converter singleton through its companion. Each toAny serializes the message with the matching
 * converter and tags the bytes with a fixed type URL. The matching Any.parse overload checks that
 * URL before decoding the bytes with the converter passed in, which defaults to the same
 * singleton.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.types

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Packs the message under the type URL "/pelveza.types.CanonicalBlockID"; the parse below
 * accepts only that exact string, so the two must stay identical.
 */
public fun CanonicalBlockID.toAny(): Any =
  Any("/pelveza.types.CanonicalBlockID", value = CanonicalBlockIDConverter.toByteArray(this))

/**
 * Every parse overload has the same receiver and a defaulted converter, so a call must pass a
 * converter, e.g. any.parse(CanonicalBlockID.converter), to select this one.
 */
public fun Any.parse(converter: ProtobufConverter<CanonicalBlockID> = CanonicalBlockIDConverter):
    CanonicalBlockID {
      // The comparison is exact, so a prefixed URL such as
      // "type.googleapis.com/pelveza.types.CanonicalBlockID" fails; check then throws
      // IllegalStateException with this message.
      check(typeUrl == "/pelveza.types.CanonicalBlockID") { "Please check the type_url" }
      return value.parseProtobuf(converter)
    }

/**
 * Returns the shared object, so every caller gets the same converter instance.
 */
public val CanonicalBlockID.Companion.converter: CanonicalBlockIDConverter
  get() = CanonicalBlockIDConverter

/**
 * Follows the same scheme with the part-set header's own URL and converter.
 */
public fun CanonicalPartSetHeader.toAny(): Any =
  Any("/pelveza.types.CanonicalPartSetHeader",
      value = CanonicalPartSetHeaderConverter.toByteArray(this))

public fun Any.parse(converter: ProtobufConverter<CanonicalPartSetHeader> =
    CanonicalPartSetHeaderConverter): CanonicalPartSetHeader {
  check(typeUrl == "/pelveza.types.CanonicalPartSetHeader") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val CanonicalPartSetHeader.Companion.converter: CanonicalPartSetHeaderConverter
  get() = CanonicalPartSetHeaderConverter

public fun CanonicalProposal.toAny(): Any =
  Any("/pelveza.types.CanonicalProposal", value = CanonicalProposalConverter.toByteArray(this))

public fun Any.parse(converter: ProtobufConverter<CanonicalProposal> = CanonicalProposalConverter):
    CanonicalProposal {
      check(typeUrl == "/pelveza.types.CanonicalProposal") { "Please check the type_url" }
      return value.parseProtobuf(converter)
    }

public val CanonicalProposal.Companion.converter: CanonicalProposalConverter
  get() = CanonicalProposalConverter

public fun CanonicalVote.toAny(): Any =
  Any("/pelveza.types.CanonicalVote", value = CanonicalVoteConverter.toByteArray(this))

public fun Any.parse(converter: ProtobufConverter<CanonicalVote> = CanonicalVoteConverter):
    CanonicalVote {
      // Like the other overloads, decoding happens only after the URL check passes.
      check(typeUrl == "/pelveza.types.CanonicalVote") { "Please check the type_url" }
      return value.parseProtobuf(converter)
    }

public val CanonicalVote.Companion.converter: CanonicalVoteConverter
  get() = CanonicalVoteConverter

public fun CanonicalVoteExtension.toAny(): Any =
  Any("/pelveza.types.CanonicalVoteExtension",
      value = CanonicalVoteExtensionConverter.toByteArray(this))

public fun Any.parse(converter: ProtobufConverter<CanonicalVoteExtension> =
    CanonicalVoteExtensionConverter): CanonicalVoteExtension {
  check(typeUrl == "/pelveza.types.CanonicalVoteExtension") { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val CanonicalVoteExtension.Companion.converter: CanonicalVoteExtensionConverter
  get() = CanonicalVoteExtensionConverter
