/*
 * Singleton that exposes the Consensus mapping as a ProtobufConverter.
 */
package pelveza.version

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ConsensusConverter : ConsensusJvmConverter(), ProtobufConverter<Consensus>
