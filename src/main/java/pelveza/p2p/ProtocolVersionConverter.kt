package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * Joins the JVM mapping with the converter interface, giving one shared instance for the
 * ProtocolVersion extensions.
 */
public object ProtocolVersionConverter :
    ProtocolVersionJvmConverter(),
    ProtobufConverter<ProtocolVersion>
