/*
 * Singleton that plugs the JVM field mapping into the ProtobufConverter interface.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object CanonicalVoteExtensionConverter : CanonicalVoteExtensionJvmConverter(), ProtobufConverter<CanonicalVoteExtension>
