/*
 * Combines the mapping inherited from ConsensusParamsInfoJvmConverter with the ProtobufConverter
 * interface as one shared object.
 */
package pelveza.state

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ConsensusParamsInfoConverter : ConsensusParamsInfoJvmConverter(), ProtobufConverter<ConsensusParamsInfo>
