/*
 * Exposes the signed proposal response mapping as one shared converter object.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object SignedProposalResponseConverter : SignedProposalResponseJvmConverter(), ProtobufConverter<SignedProposalResponse>
