/*
 * Singleton that joins the LightBlock mapper with ProtobufConverter for direct use.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object LightBlockConverter : LightBlockJvmConverter(), ProtobufConverter<LightBlock>
