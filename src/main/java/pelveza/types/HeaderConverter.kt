/*
 * Single shared instance pairing HeaderJvmConverter's mapping with ProtobufConverter for Header.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object HeaderConverter : HeaderJvmConverter(), ProtobufConverter<Header>
