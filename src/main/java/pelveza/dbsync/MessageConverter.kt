/*
 * Exposes the mapping inherited from MessageJvmConverter as one ProtobufConverter object.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter : MessageJvmConverter(), ProtobufConverter<Message>
