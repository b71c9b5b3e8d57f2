/*
 * Single shared instance joining the JVM mapping with the ProtobufConverter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object EvidenceConverter : EvidenceJvmConverter(), ProtobufConverter<Evidence>
