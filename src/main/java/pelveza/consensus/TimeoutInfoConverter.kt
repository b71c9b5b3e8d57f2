/*
 * Singleton that exposes the TimeoutInfo mapping as a ProtobufConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

public object TimeoutInfoConverter : TimeoutInfoJvmConverter(), ProtobufConverter<TimeoutInfo>
