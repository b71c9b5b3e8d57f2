/*
 * Exposes the Message to Types.Message mapping as a singleton protobuf converter.
 */
package pelveza.mempool

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter: MessageJvmConverter(), ProtobufConverter<Message>
