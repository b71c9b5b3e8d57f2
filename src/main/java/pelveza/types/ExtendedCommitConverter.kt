/*
 * Exposes the JVM field mapping as one shared ProtobufConverter singleton.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object ExtendedCommitConverter : ExtendedCommitJvmConverter(), ProtobufConverter<ExtendedCommit>
