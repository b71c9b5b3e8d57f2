/*
 * Exposes WALMessageJvmConverter as the protobuf converter that WALMessage serialization uses.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

public object WALMessageConverter : WALMessageJvmConverter(), ProtobufConverter<WALMessage>
