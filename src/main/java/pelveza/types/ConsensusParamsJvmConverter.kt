/*
 * Maps consensus parameters both ways between the Kotlin ConsensusParams value and the protobuf
 * Params.ConsensusParams message. Each direction hands each of the seven sub-messages (block,
 * evidence, validator, version, synchrony, timeout, abci) to its own converter object and only
 * assembles the results.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ConsensusParamsJvmConverter : ProtobufTypeMapper<ConsensusParams, Params.ConsensusParams> {

    override val descriptor: Descriptors.Descriptor = Params.ConsensusParams.getDescriptor()
    override val parser: Parser<Params.ConsensusParams> = Params.ConsensusParams.parser()
    override val default: Params.ConsensusParams = Params.ConsensusParams.getDefaultInstance()

    override fun convert(obj: Params.ConsensusParams): ConsensusParams {
        // Arguments are positional, so their order must match the ConsensusParams constructor;
        // protobuf getters return a default instance for any unset sub-message.
        return ConsensusParams(
            BlockParamsConverter.convert(obj.block),
            EvidenceParamsConverter.convert(obj.evidence),
            ValidatorParamsConverter.convert(obj.validator),
            VersionParamsConverter.convert(obj.version),
            SynchronyParamsConverter.convert(obj.synchrony),
            TimeoutParamsConverter.convert(obj.timeout),
            ABCIParamsConverter.convert(obj.abci)
        )
    }

    override fun convert(obj: ConsensusParams): Params.ConsensusParams {
        // The generated setters run inside apply on a fresh builder, and build() then yields an
        // immutable message.
        return Params.ConsensusParams.newBuilder().apply {
            block = BlockParamsConverter.convert(obj.block)
            evidence = EvidenceParamsConverter.convert(obj.evidence)
            validator = ValidatorParamsConverter.convert(obj.validator)
            version = VersionParamsConverter.convert(obj.version)
            synchrony = SynchronyParamsConverter.convert(obj.synchrony)
            timeout = TimeoutParamsConverter.convert(obj.timeout)
            abci = ABCIParamsConverter.convert(obj.abci)
        }.build()
    }

}
