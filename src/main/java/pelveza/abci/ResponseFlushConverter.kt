/*
 * A single shared instance of the flush mapper, used as its converter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseFlushConverter : ResponseFlushJvmConverter(), ProtobufConverter<ResponseFlush>
