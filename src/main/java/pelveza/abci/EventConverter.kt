/*
 * Gives one shared Event converter built on EventJvmConverter and ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object EventConverter : EventJvmConverter(), ProtobufConverter<Event>
