/*
 * Exposes the JVM converter as the ProtobufConverter for ConsensusParams.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ConsensusParamsConverter : ConsensusParamsJvmConverter(), ProtobufConverter<ConsensusParams>
