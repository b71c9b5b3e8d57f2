/*
 * Provides one shared converter between Proposal and its protobuf message.
 */
package pelveza.consensus

import kr.jadekim.protobuf.converter.ProtobufConverter

/**
 * Takes all mapping from ProposalJvmConverter and adds no members of its own.
 */
object ProposalConverter : ProposalJvmConverter(), ProtobufConverter<Proposal>
