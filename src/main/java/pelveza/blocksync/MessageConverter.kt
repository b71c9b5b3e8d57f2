/*
 * Joins the JVM mapping base class with the ProtobufConverter interface into one singleton.
 */
package pelveza.blocksync

import kr.jadekim.protobuf.converter.ProtobufConverter

object MessageConverter : MessageJvmConverter(), ProtobufConverter<Message>
