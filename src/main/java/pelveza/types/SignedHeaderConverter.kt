/*
 * Singleton exposing the SignedHeaderJvmConverter mappings through the ProtobufConverter
 * interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object SignedHeaderConverter : SignedHeaderJvmConverter(), ProtobufConverter<SignedHeader>
