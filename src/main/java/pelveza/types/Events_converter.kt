/*
 * Packs EventDataRoundState into a google.protobuf.Any and unpacks it back, both through the
 * shared EventDataRoundStateConverter singleton.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.types

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

public fun EventDataRoundState.toAny(): Any = google.protobuf.Any(
    "/pelveza.types.EventDataRoundState",
    EventDataRoundState.converter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<EventDataRoundState> = EventDataRoundState.converter):
    EventDataRoundState {
  // Only the exact type URL that toAny writes is accepted; any other value makes error() throw
  // IllegalStateException before any bytes are parsed.
  if(this.typeUrl != "/pelveza.types.EventDataRoundState") {error("Please check the type_url")}
  return this.value.parseProtobuf(converter)
}

public val EventDataRoundState.Companion.converter: EventDataRoundStateConverter
  inline get() = EventDataRoundStateConverter
