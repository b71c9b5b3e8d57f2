/*
 * Exposes the Message conversion logic as a single shared ProtobufConverter object.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter: MessageJvmConverter(), ProtobufConverter<Message>
