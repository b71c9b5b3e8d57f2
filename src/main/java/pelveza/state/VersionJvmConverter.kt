/*
 * Converts between the Kotlin Version value and the generated Types.Version protobuf message in
 * both directions. The consensus field is passed through ConsensusConverter each way, and software
 * is copied unchanged.
 */
package pelveza.state

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.version.ConsensusConverter

open class VersionJvmConverter : ProtobufTypeMapper<Version, Types.Version> {

    /**
     * The descriptor, parser and default instance all come from the generated message class, so
     * the mapping library can describe and parse Types.Version bytes.
     */
    override val descriptor: Descriptors.Descriptor = Types.Version.getDescriptor()
    override val parser: Parser<Types.Version> = Types.Version.parser()
    override val default: Types.Version = Types.Version.getDefaultInstance()

    override fun convert(obj: Types.Version): Version {
        return Version(
            consensus = ConsensusConverter.convert(obj.consensus),
            software = obj.software
        )
    }

    override fun convert(obj: Version): Types.Version {
        return Types.Version.newBuilder()
            .setConsensus(ConsensusConverter.convert(obj.consensus))
            .setSoftware(obj.software)
            .build()
    }

}
