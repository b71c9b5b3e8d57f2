/*
 * Shared singleton that adds the ProtobufConverter interface to the inherited prepare-proposal
 * mapping.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestPrepareProposalConverter : RequestPrepareProposalJvmConverter(),
    ProtobufConverter<RequestPrepareProposal>
