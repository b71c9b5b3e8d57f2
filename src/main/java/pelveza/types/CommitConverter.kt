/*
 * Provides CommitConverter, a singleton ProtobufConverter for Commit built on CommitJvmConverter.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object CommitConverter : CommitJvmConverter(), ProtobufConverter<Commit>
