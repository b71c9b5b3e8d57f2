/*
 * Packs a Consensus into a protobuf Any under a fixed type URL and unpacks it again. Unpacking
 * uses ConsensusConverter unless another converter is passed.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.version

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

public fun Consensus.toAny(): Any = with(ConsensusConverter) {
  Any("/pelveza.version.Consensus", toByteArray(this@toAny))
}

public fun Any.parse(converter: ProtobufConverter<Consensus> = ConsensusConverter): Consensus {
  // A mismatched type URL throws IllegalStateException before any bytes are parsed.
  if (typeUrl != "/pelveza.version.Consensus") error("Please check the type_url")

  return value.parseProtobuf(converter)
}

public val Consensus.Companion.converter: ConsensusConverter
  get() = ConsensusConverter
