/*
 * Singleton that exposes the JVM message mapping for EventDataRoundState as a ProtobufConverter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object EventDataRoundStateConverter :
    EventDataRoundStateJvmConverter(), ProtobufConverter<EventDataRoundState>
