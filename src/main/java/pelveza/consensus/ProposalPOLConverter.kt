/*
 * Provides one shared ProposalPOL converter built on ProposalPOLJvmConverter.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * Adds no members of its own, so behaviour comes from the inherited class.
 */
object ProposalPOLConverter : ProposalPOLJvmConverter(), ProtobufConverter<ProposalPOL>
