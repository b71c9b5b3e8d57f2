/*
 * Provides one shared converter object that maps Version values to and from their protobuf
 * message.
 */
package pelveza.state

import kr.jadekim.protobuf.converter.ProtobufConverter

object VersionConverter : VersionJvmConverter(), ProtobufConverter<Version>
