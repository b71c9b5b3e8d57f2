/*
 * Maps between EvidenceList and the generated Types.EvidenceList. It exposes the generated
 * message's descriptor, parser and default instance, and converts each list element through
 * EvidenceConverter in both directions.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class EvidenceListJvmConverter : ProtobufTypeMapper<EvidenceList, Types.EvidenceList> {

    override val descriptor: Descriptors.Descriptor = Types.EvidenceList.getDescriptor()

    override val parser: Parser<Types.EvidenceList> = Types.EvidenceList.parser()

    override val default: Types.EvidenceList = Types.EvidenceList.getDefaultInstance()

    override fun convert(obj: Types.EvidenceList): EvidenceList {
        return EvidenceList(
            evidence = obj.evidenceList.map { EvidenceConverter.convert(it) },
        )
    }

    override fun convert(obj: EvidenceList): Types.EvidenceList {
        val builder = Types.EvidenceList.newBuilder()
        // Elements keep their order; an empty evidence list adds nothing, which leaves the
        // repeated field as empty as in the default instance.
        builder.addAllEvidence(obj.evidence.map { EvidenceConverter.convert(it) })
        return builder.build()
    }
}
