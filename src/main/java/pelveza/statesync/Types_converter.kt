/*
 * Wraps each statesync message type in a google.protobuf.Any and unwraps it again. For every type,
 * toAny encodes the message with the converter from that type's companion extension property and
 * tags the bytes with a fixed type URL. The matching parse overload first checks that URL, then
 * decodes the value bytes with the converter it is given. A message passed through toAny and then
 * the parse overload for the same type is encoded and decoded by the same converter.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.statesync

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The type URL written here must equal the one the Message parse checks; changing only one of them
 * makes every round trip fail that check.
 */
public fun Message.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.Message",
    value = Message.converter.toByteArray(this)
)

/**
 * Every parse overload has a defaulted converter, so a bare parse() call matches them all; callers
 * pick the target type by passing a converter such as Message.converter.
 */
public fun Any.parse(converter: ProtobufConverter<Message> = Message.converter): Message {
  // On a mismatch, check throws IllegalStateException with the fixed text "Please check the
  // type_url", which does not name the URL that was found.
  check("/pelveza.statesync.Message" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

/**
 * Each access returns the same MessageConverter, so toAny and the default converter of parse use
 * one shared converter.
 */
public val Message.Companion.converter: MessageConverter
  get() = MessageConverter

public fun SnapshotsRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.SnapshotsRequest",
    value = SnapshotsRequest.converter.toByteArray(this)
)

/**
 * Same rule as for Message: a typeUrl other than "/pelveza.statesync.SnapshotsRequest" fails
 * the check before the value bytes are touched.
 */
public fun Any.parse(converter: ProtobufConverter<SnapshotsRequest> =
    SnapshotsRequest.converter): SnapshotsRequest {
  check("/pelveza.statesync.SnapshotsRequest" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val SnapshotsRequest.Companion.converter: SnapshotsRequestConverter
  get() = SnapshotsRequestConverter

/**
 * toAny and parse use the same literal type URL, so output from this toAny passes the check in the
 * SnapshotsResponse parse.
 */
public fun SnapshotsResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.SnapshotsResponse",
    value = SnapshotsResponse.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<SnapshotsResponse> =
    SnapshotsResponse.converter): SnapshotsResponse {
  // The comparison is exact, so a URL with a host prefix, such as
  // "type.googleapis.com/pelveza.statesync.SnapshotsResponse", fails even though the message name
  // matches.
  check("/pelveza.statesync.SnapshotsResponse" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val SnapshotsResponse.Companion.converter: SnapshotsResponseConverter
  get() = SnapshotsResponseConverter

public fun ChunkRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.ChunkRequest",
    value = ChunkRequest.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ChunkRequest> = ChunkRequest.converter):
    ChunkRequest {
  // Because the check runs first, a wrong type URL stops the call before any bytes are decoded.
  check("/pelveza.statesync.ChunkRequest" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val ChunkRequest.Companion.converter: ChunkRequestConverter
  get() = ChunkRequestConverter

public fun ChunkResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.ChunkResponse",
    value = ChunkResponse.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ChunkResponse> = ChunkResponse.converter):
    ChunkResponse {
  check("/pelveza.statesync.ChunkResponse" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val ChunkResponse.Companion.converter: ChunkResponseConverter
  get() = ChunkResponseConverter

/**
 * LightBlockRequest follows the same pairing: this URL and the one in its parse must stay
 * identical.
 */
public fun LightBlockRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.LightBlockRequest",
    value = LightBlockRequest.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<LightBlockRequest> =
    LightBlockRequest.converter): LightBlockRequest {
  check("/pelveza.statesync.LightBlockRequest" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val LightBlockRequest.Companion.converter: LightBlockRequestConverter
  get() = LightBlockRequestConverter

public fun LightBlockResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.LightBlockResponse",
    value = LightBlockResponse.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<LightBlockResponse> =
    LightBlockResponse.converter): LightBlockResponse {
  // A caller-supplied converter replaces only the decoding step; the URL check still requires the
  // LightBlockResponse URL.
  check("/pelveza.statesync.LightBlockResponse" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val LightBlockResponse.Companion.converter: LightBlockResponseConverter
  get() = LightBlockResponseConverter

public fun ParamsRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.ParamsRequest",
    value = ParamsRequest.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ParamsRequest> = ParamsRequest.converter):
    ParamsRequest {
  check("/pelveza.statesync.ParamsRequest" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

public val ParamsRequest.Companion.converter: ParamsRequestConverter
  get() = ParamsRequestConverter

/**
 * ParamsResponse is encoded with the converter from the property below, the same one its parse
 * uses by default.
 */
public fun ParamsResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.statesync.ParamsResponse",
    value = ParamsResponse.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ParamsResponse> =
    ParamsResponse.converter): ParamsResponse {
  check("/pelveza.statesync.ParamsResponse" == typeUrl) { "Please check the type_url" }
  return value.parseProtobuf(converter)
}

/**
 * Like the other converter properties, this returns the same ParamsResponseConverter on every
 * access.
 */
public val ParamsResponse.Companion.converter: ParamsResponseConverter
  get() = ParamsResponseConverter
