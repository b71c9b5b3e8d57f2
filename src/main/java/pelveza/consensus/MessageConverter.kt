/*
 * Single shared instance that joins the Message mapper with ProtobufConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter : MessageJvmConverter(), ProtobufConverter<Message>
