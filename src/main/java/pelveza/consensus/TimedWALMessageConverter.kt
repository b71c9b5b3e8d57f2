/*
 * One shared instance that combines the TimedWALMessage mapping with the ProtobufConverter
 * interface.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

public object TimedWALMessageConverter : TimedWALMessageJvmConverter(),
    ProtobufConverter<TimedWALMessage>
