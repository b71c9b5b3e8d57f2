/*
 * Maps consensus parameters in both directions between the Kotlin ConsensusParams model and the
 * generated protobuf Types.ConsensusParams message. Each direction hands the block, evidence,
 * validator and version fields to their own converters, so the two convert overloads stay mirror
 * images.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.EvidenceParamsConverter
import pelveza.types.ValidatorParamsConverter
import pelveza.types.VersionParamsConverter

open class ConsensusParamsJvmConverter: ProtobufTypeMapper<ConsensusParams, Types.ConsensusParams> {

    /**
     * The descriptor, parser and default instance all come from the generated message class.
     */
    override val descriptor: Descriptors.Descriptor = Types.ConsensusParams.getDescriptor()

    override val parser: Parser<Types.ConsensusParams> = Types.ConsensusParams.parser()

    override val default: Types.ConsensusParams = Types.ConsensusParams.getDefaultInstance()

    override fun convert(obj: Types.ConsensusParams) = ConsensusParams(
        block = BlockParamsConverter.convert(obj.block),
        evidence = EvidenceParamsConverter.convert(obj.evidence),
        validator = ValidatorParamsConverter.convert(obj.validator),
        version = VersionParamsConverter.convert(obj.version)
    )

    /**
     * Inside with, the assignments go to the builder's setters, and build() as the last expression
     * becomes the returned message.
     */
    override fun convert(obj: ConsensusParams) = with(Types.ConsensusParams.newBuilder()) {
        block = BlockParamsConverter.convert(obj.block)
        evidence = EvidenceParamsConverter.convert(obj.evidence)
        validator = ValidatorParamsConverter.convert(obj.validator)
        version = VersionParamsConverter.convert(obj.version)
        build()
    }

}
