/*
 * Exposes the evidence-parameter mapping as a single shared protobuf converter object.
 */
package pelveza.types

import kr.jadekim.protobuf.converter.ProtobufConverter

object EvidenceParamsConverter: EvidenceParamsJvmConverter(), ProtobufConverter<EvidenceParams>
