/*
 * Singleton that serves the JVM mapper below as the ProtobufConverter for VersionParams.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object VersionParamsConverter : VersionParamsJvmConverter(), ProtobufConverter<VersionParams>
