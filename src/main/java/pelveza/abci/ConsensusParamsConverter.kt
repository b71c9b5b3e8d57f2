/*
 * Singleton pairing the ConsensusParams mapping with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ConsensusParamsConverter: ConsensusParamsJvmConverter(), ProtobufConverter<ConsensusParams>
