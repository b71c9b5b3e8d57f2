/*
 * Single shared Message converter, pairing the mapping with the ProtobufConverter interface.
 */
package pelveza.statesync

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter : MessageJvmConverter(), ProtobufConverter<Message>
