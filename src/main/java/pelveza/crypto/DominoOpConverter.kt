/*
 * Singleton pairing the DominoOp field mapping with the library's ProtobufConverter interface.
 */
package pelveza.crypto

import kr.jadekim.protobuf.converter.ProtobufConverter

object DominoOpConverter : DominoOpJvmConverter(), ProtobufConverter<DominoOp>
