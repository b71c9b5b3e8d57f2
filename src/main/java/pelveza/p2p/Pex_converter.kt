/*
 * Wraps four p2p message types (PexAddress, PexRequest, PexResponse, PexMessage) in protobuf Any
 * values and unwraps them again. Each toAny serializes through that type's shared converter object
 * and tags the bytes with a fixed type URL. Each parse checks for that same URL before decoding
 * with the converter it is given, which defaults to the one exposed by the companion extension
 * property.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.p2p

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The type URL written here must match the string that the PexAddress parse checks, or the round
 * trip fails.
 */
public fun PexAddress.toAny(): Any {
  val converter = PexAddressConverter
  val typeUrl = "/pelveza.p2p.PexAddress"
  val bytes = converter.toByteArray(this)
  return Any(typeUrl, bytes)
}

public fun Any.parse(converter: ProtobufConverter<PexAddress> =
    PexAddress.converter): PexAddress {
  // The comparison is an exact string match, so a value of any other type is rejected with an
  // exception before its bytes are decoded.
  if (typeUrl != "/pelveza.p2p.PexAddress") {
    throw IllegalStateException("Please check the type_url")
  }

  return value.parseProtobuf(converter)
}

public val PexAddress.Companion.converter: PexAddressConverter
  get() = PexAddressConverter

public fun PexRequest.toAny(): Any {
  val converter = PexRequestConverter
  val typeUrl = "/pelveza.p2p.PexRequest"
  val bytes = converter.toByteArray(this)
  return Any(typeUrl, bytes)
}

/**
 * All the parse overloads erase to the same JVM signature because only the converter's type
 * argument differs, so each needs its own JVM name.
 */
@JvmName("parse_2")
public fun Any.parse(converter: ProtobufConverter<PexRequest> =
    PexRequest.converter): PexRequest {
  if (typeUrl != "/pelveza.p2p.PexRequest") {
    throw IllegalStateException("Please check the type_url")
  }

  return value.parseProtobuf(converter)
}

public val PexRequest.Companion.converter: PexRequestConverter
  get() = PexRequestConverter

public fun PexResponse.toAny(): Any {
  val converter = PexResponseConverter
  val typeUrl = "/pelveza.p2p.PexResponse"
  val bytes = converter.toByteArray(this)
  return Any(typeUrl, bytes)
}

@JvmName("parse_3")
public fun Any.parse(converter: ProtobufConverter<PexResponse> =
    PexResponse.converter): PexResponse {
  if (typeUrl != "/pelveza.p2p.PexResponse") {
    throw IllegalStateException("Please check the type_url")
  }

  return value.parseProtobuf(converter)
}

public val PexResponse.Companion.converter: PexResponseConverter
  get() = PexResponseConverter

public fun PexMessage.toAny(): Any {
  val converter = PexMessageConverter
  val typeUrl = "/pelveza.p2p.PexMessage"
  val bytes = converter.toByteArray(this)
  return Any(typeUrl, bytes)
}

@JvmName("parse_4")
public fun Any.parse(converter: ProtobufConverter<PexMessage> =
    PexMessage.converter): PexMessage {
  if (typeUrl != "/pelveza.p2p.PexMessage") {
    throw IllegalStateException("Please check the type_url")
  }

  return value.parseProtobuf(converter)
}

public val PexMessage.Companion.converter: PexMessageConverter
  get() = PexMessageConverter
