/*
 * Declares the suspending calls a private validator service answers: public key lookup, vote
 * signing and proposal signing.
 */
package pelveza.privval

import kr.jadekim.protobuf.type.ProtobufService

interface PrivValidatorAPI: ProtobufService {
    suspend fun getPubKey(request: PubKeyRequest): PubKeyResponse
    suspend fun signVote(request: SignVoteRequest): SignedVoteResponse
    suspend fun signProposal(request: SignProposalRequest): SignedProposalResponse
}
