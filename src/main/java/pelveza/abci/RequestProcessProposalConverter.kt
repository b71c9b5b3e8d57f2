/*
 * Singleton pairing the process-proposal field mapping with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object RequestProcessProposalConverter : RequestProcessProposalJvmConverter(),
    ProtobufConverter<RequestProcessProposal>
