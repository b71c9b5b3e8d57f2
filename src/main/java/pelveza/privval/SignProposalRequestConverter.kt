/*
 * Singleton pairing the SignProposalRequest JVM mapping with the converter interface.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object SignProposalRequestConverter: SignProposalRequestJvmConverter(), ProtobufConverter<SignProposalRequest>
