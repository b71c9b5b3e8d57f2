/*
 * Exposes the EndHeight mapping as a singleton ProtobufConverter, inheriting it from
 * EndHeightJvmConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

object EndHeightConverter : EndHeightJvmConverter(), ProtobufConverter<EndHeight>
