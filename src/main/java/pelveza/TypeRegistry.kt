/*
 * Holds a single read-only lookup table that turns a string type identifier into the Kotlin class
 * registered for it, covering message types from the abci, blocksync, consensus, crypto, dbsync,
 * libs.bits, mempool, p2p, privval, state, statesync, store, types and version packages. There are
 * no methods and no mutable state: callers read `TypeRegistry.messages` and index it with a string
 * to get a `KClass<*>`. The map is built once, when the object is first accessed, and is then
 * shared by every caller. Indexing with a string that is not a key returns null, so callers must
 * handle an unknown type. Because the value type is `KClass<*>`, callers must cast the class or
 * use reflection to work with a specific message type.
 */
package pelveza

import kotlin.reflect.KClass

import pelveza.abci.BlockParams
import pelveza.abci.CommitInfo
import pelveza.abci.ConsensusParams
import pelveza.abci.Event
import pelveza.abci.EventAttribute
import pelveza.abci.Evidence
import pelveza.abci.EvmTxInfo
import pelveza.abci.ExecTxResult
import pelveza.abci.ExtendedCommitInfo
import pelveza.abci.ExtendedVoteInfo
import pelveza.abci.LastCommitInfo
import pelveza.abci.Misbehavior
import pelveza.abci.Request
import pelveza.abci.RequestApplySnapshotChunk
import pelveza.abci.RequestBeginBlock
import pelveza.abci.RequestCheckTx
import pelveza.abci.RequestCommit
import pelveza.abci.RequestDeliverTx
import pelveza.abci.RequestEcho
import pelveza.abci.RequestEndBlock
import pelveza.abci.RequestExtendVote
import pelveza.abci.RequestFinalizeBlock
import pelveza.abci.RequestFlush
import pelveza.abci.RequestInfo
import pelveza.abci.RequestInitChain
import pelveza.abci.RequestListSnapshots
import pelveza.abci.RequestLoadLatest
import pelveza.abci.RequestLoadSnapshotChunk
import pelveza.abci.RequestOfferSnapshot
import pelveza.abci.RequestPrepareProposal
import pelveza.abci.RequestProcessProposal
import pelveza.abci.RequestQuery
import pelveza.abci.RequestVerifyVoteExtension
import pelveza.abci.Response
import pelveza.abci.ResponseApplySnapshotChunk
import pelveza.abci.ResponseBeginBlock
import pelveza.abci.ResponseCheckTx
import pelveza.abci.ResponseCommit
import pelveza.abci.ResponseDeliverTx
import pelveza.abci.ResponseEcho
import pelveza.abci.ResponseEndBlock
import pelveza.abci.ResponseException
import pelveza.abci.ResponseExtendVote
import pelveza.abci.ResponseFinalizeBlock
import pelveza.abci.ResponseFlush
import pelveza.abci.ResponseInfo
import pelveza.abci.ResponseInitChain
import pelveza.abci.ResponseListSnapshots
import pelveza.abci.ResponseLoadLatest
import pelveza.abci.ResponseLoadSnapshotChunk
import pelveza.abci.ResponseOfferSnapshot
import pelveza.abci.ResponsePrepareProposal
import pelveza.abci.ResponseProcessProposal
import pelveza.abci.ResponseQuery
import pelveza.abci.ResponseVerifyVoteExtension
import pelveza.abci.Snapshot
import pelveza.abci.TxRecord
import pelveza.abci.TxResult
import pelveza.abci.Validator
import pelveza.abci.ValidatorUpdate
import pelveza.abci.VoteInfo
import pelveza.blocksync.BlockRequest
import pelveza.blocksync.BlockResponse
import pelveza.blocksync.Message
import pelveza.blocksync.NoBlockResponse
import pelveza.blocksync.StatusRequest
import pelveza.blocksync.StatusResponse
import pelveza.consensus.BlockPart
import pelveza.consensus.EndHeight
import pelveza.consensus.HasVote
import pelveza.consensus.MsgInfo
import pelveza.consensus.NewRoundStep
import pelveza.consensus.NewValidBlock
import pelveza.consensus.Proposal
import pelveza.consensus.ProposalPOL
import pelveza.consensus.TimedWALMessage
import pelveza.consensus.TimeoutInfo
import pelveza.consensus.Vote
import pelveza.consensus.VoteSetBits
import pelveza.consensus.VoteSetMaj23
import pelveza.consensus.WALMessage
import pelveza.crypto.DominoOp
import pelveza.crypto.Proof
import pelveza.crypto.ProofOp
import pelveza.crypto.ProofOps
import pelveza.crypto.PublicKey
import pelveza.crypto.ValueOp
import pelveza.dbsync.FileRequest
import pelveza.dbsync.FileResponse
import pelveza.dbsync.LightBlockRequest
import pelveza.dbsync.LightBlockResponse
import pelveza.dbsync.MetadataRequest
import pelveza.dbsync.MetadataResponse
import pelveza.dbsync.ParamsRequest
import pelveza.dbsync.ParamsResponse
import pelveza.libs.bits.BitArray
import pelveza.mempool.Txs
import pelveza.p2p.AuthSigMessage
import pelveza.p2p.NodeInfo
import pelveza.p2p.NodeInfoOther
import pelveza.p2p.Packet
import pelveza.p2p.PacketMsg
import pelveza.p2p.PacketPing
import pelveza.p2p.PacketPong
import pelveza.p2p.PeerAddressInfo
import pelveza.p2p.PeerInfo
import pelveza.p2p.PexAddress
import pelveza.p2p.PexMessage
import pelveza.p2p.PexRequest
import pelveza.p2p.PexResponse
import pelveza.p2p.ProtocolVersion
import pelveza.privval.PingRequest
import pelveza.privval.PingResponse
import pelveza.privval.PubKeyRequest
import pelveza.privval.PubKeyResponse
import pelveza.privval.RemoteSignerError
import pelveza.privval.SignProposalRequest
import pelveza.privval.SignVoteRequest
import pelveza.privval.SignedProposalResponse
import pelveza.privval.SignedVoteResponse
import pelveza.state.ABCIResponses
import pelveza.state.ConsensusParamsInfo
import pelveza.state.State
import pelveza.state.ValidatorsInfo
import pelveza.state.Version
import pelveza.statesync.ChunkRequest
import pelveza.statesync.ChunkResponse
import pelveza.statesync.SnapshotsRequest
import pelveza.statesync.SnapshotsResponse
import pelveza.store.BlockStoreState
import pelveza.types.ABCIParams
import pelveza.types.Block
import pelveza.types.BlockID
import pelveza.types.BlockMeta
import pelveza.types.CanonicalBlockID
import pelveza.types.CanonicalPartSetHeader
import pelveza.types.CanonicalProposal
import pelveza.types.CanonicalVote
import pelveza.types.CanonicalVoteExtension
import pelveza.types.Commit
import pelveza.types.CommitSig
import pelveza.types.Data
import pelveza.types.DuplicateVoteEvidence
import pelveza.types.EventDataRoundState
import pelveza.types.EvidenceList
import pelveza.types.EvidenceParams
import pelveza.types.ExtendedCommit
import pelveza.types.ExtendedCommitSig
import pelveza.types.HashedParams
import pelveza.types.Header
import pelveza.types.LightBlock
import pelveza.types.LightClientAttackEvidence
import pelveza.types.Part
import pelveza.types.PartSetHeader
import pelveza.types.SignedHeader
import pelveza.types.SimpleValidator
import pelveza.types.SynchronyParams
import pelveza.types.TimeoutParams
import pelveza.types.TxKey
import pelveza.types.TxProof
import pelveza.types.ValidatorParams
import pelveza.types.ValidatorSet
import pelveza.types.VersionParams
import pelveza.version.Consensus

/**
 * Each key is a slash followed by the class's package and simple name. For example,
 * "/pelveza.consensus.Vote" maps to `pelveza.consensus.Vote`. Several simple names occur in more
 * than one package, such as Message, Vote, Proposal, Validator, Evidence, ConsensusParams,
 * BlockParams and AuthSigMessage. An unqualified name here resolves to the imported one, so
 * "/pelveza.types.Vote" must name `pelveza.types.Vote` in full. Importing a second Vote would
 * clash with the existing import. `mapOf` keeps insertion order when iterated. If a key is
 * repeated, it silently keeps only the last pair.
 */
object TypeRegistry {
    // Maps protobuf type URLs to their message classes.
    val messages = mapOf<String, KClass<*>>(
        "/pelveza.abci.Request" to Request::class,
        "/pelveza.abci.RequestEcho" to RequestEcho::class,
        "/pelveza.abci.RequestFlush" to RequestFlush::class,
        "/pelveza.abci.RequestInfo" to RequestInfo::class,
        "/pelveza.abci.RequestInitChain" to RequestInitChain::class,
        "/pelveza.abci.RequestQuery" to RequestQuery::class,
        "/pelveza.abci.RequestCheckTx" to RequestCheckTx::class,
        "/pelveza.abci.RequestCommit" to RequestCommit::class,
        "/pelveza.abci.RequestListSnapshots" to RequestListSnapshots::class,
        "/pelveza.abci.RequestOfferSnapshot" to RequestOfferSnapshot::class,
        "/pelveza.abci.RequestLoadSnapshotChunk" to RequestLoadSnapshotChunk::class,
        "/pelveza.abci.RequestApplySnapshotChunk" to RequestApplySnapshotChunk::class,
        "/pelveza.abci.RequestPrepareProposal" to RequestPrepareProposal::class,
        "/pelveza.abci.RequestProcessProposal" to RequestProcessProposal::class,
        "/pelveza.abci.RequestExtendVote" to RequestExtendVote::class,
        "/pelveza.abci.RequestVerifyVoteExtension" to RequestVerifyVoteExtension::class,
        "/pelveza.abci.RequestFinalizeBlock" to RequestFinalizeBlock::class,
        "/pelveza.abci.RequestBeginBlock" to RequestBeginBlock::class,
        "/pelveza.abci.RequestDeliverTx" to RequestDeliverTx::class,
        "/pelveza.abci.RequestEndBlock" to RequestEndBlock::class,
        "/pelveza.abci.RequestLoadLatest" to RequestLoadLatest::class,
        "/pelveza.abci.Response" to Response::class,
        "/pelveza.abci.ResponseException" to ResponseException::class,
        "/pelveza.abci.ResponseEcho" to ResponseEcho::class,
        "/pelveza.abci.ResponseFlush" to ResponseFlush::class,
        "/pelveza.abci.ResponseInfo" to ResponseInfo::class,
        "/pelveza.abci.ResponseInitChain" to ResponseInitChain::class,
        "/pelveza.abci.ResponseQuery" to ResponseQuery::class,
        "/pelveza.abci.ResponseBeginBlock" to ResponseBeginBlock::class,
        "/pelveza.abci.ResponseCheckTx" to ResponseCheckTx::class,
        "/pelveza.abci.ResponseDeliverTx" to ResponseDeliverTx::class,
        "/pelveza.abci.ResponseEndBlock" to ResponseEndBlock::class,
        "/pelveza.abci.ResponseCommit" to ResponseCommit::class,
        "/pelveza.abci.ResponseListSnapshots" to ResponseListSnapshots::class,
        "/pelveza.abci.ResponseOfferSnapshot" to ResponseOfferSnapshot::class,
        "/pelveza.abci.ResponseLoadSnapshotChunk" to ResponseLoadSnapshotChunk::class,
        "/pelveza.abci.ResponseApplySnapshotChunk" to ResponseApplySnapshotChunk::class,
        "/pelveza.abci.ResponsePrepareProposal" to ResponsePrepareProposal::class,
        "/pelveza.abci.ResponseProcessProposal" to ResponseProcessProposal::class,
        "/pelveza.abci.ResponseExtendVote" to ResponseExtendVote::class,
        "/pelveza.abci.ResponseVerifyVoteExtension" to ResponseVerifyVoteExtension::class,
        "/pelveza.abci.ResponseFinalizeBlock" to ResponseFinalizeBlock::class,
        "/pelveza.abci.ResponseLoadLatest" to ResponseLoadLatest::class,
        "/pelveza.abci.CommitInfo" to CommitInfo::class,
        "/pelveza.abci.LastCommitInfo" to LastCommitInfo::class,
        "/pelveza.abci.ExtendedCommitInfo" to ExtendedCommitInfo::class,
        "/pelveza.abci.Event" to Event::class,
        "/pelveza.abci.EventAttribute" to EventAttribute::class,
        "/pelveza.abci.ExecTxResult" to ExecTxResult::class,
        "/pelveza.abci.TxResult" to TxResult::class,
        "/pelveza.abci.TxRecord" to TxRecord::class,
        "/pelveza.abci.BlockParams" to BlockParams::class,
        "/pelveza.abci.ConsensusParams" to ConsensusParams::class,
        "/pelveza.abci.Validator" to Validator::class,
        "/pelveza.abci.ValidatorUpdate" to ValidatorUpdate::class,
        "/pelveza.abci.VoteInfo" to VoteInfo::class,
        "/pelveza.abci.ExtendedVoteInfo" to ExtendedVoteInfo::class,
        "/pelveza.abci.Misbehavior" to Misbehavior::class,
        "/pelveza.abci.Evidence" to Evidence::class,
        "/pelveza.abci.EvmTxInfo" to EvmTxInfo::class,
        "/pelveza.abci.Snapshot" to Snapshot::class,
        "/pelveza.blocksync.BlockRequest" to BlockRequest::class,
        "/pelveza.blocksync.NoBlockResponse" to NoBlockResponse::class,
        "/pelveza.blocksync.BlockResponse" to BlockResponse::class,
        "/pelveza.blocksync.StatusRequest" to StatusRequest::class,
        "/pelveza.blocksync.StatusResponse" to StatusResponse::class,
        "/pelveza.blocksync.Message" to Message::class,
        "/pelveza.consensus.NewRoundStep" to NewRoundStep::class,
        "/pelveza.consensus.NewValidBlock" to NewValidBlock::class,
        "/pelveza.consensus.Proposal" to Proposal::class,
        "/pelveza.consensus.ProposalPOL" to ProposalPOL::class,
        "/pelveza.consensus.BlockPart" to BlockPart::class,
        "/pelveza.consensus.Vote" to Vote::class,
        "/pelveza.consensus.HasVote" to HasVote::class,
        "/pelveza.consensus.VoteSetMaj23" to VoteSetMaj23::class,
        "/pelveza.consensus.VoteSetBits" to VoteSetBits::class,
        "/pelveza.consensus.Message" to pelveza.consensus.Message::class,
        "/pelveza.consensus.MsgInfo" to MsgInfo::class,
        "/pelveza.consensus.TimeoutInfo" to TimeoutInfo::class,
        "/pelveza.consensus.EndHeight" to EndHeight::class,
        "/pelveza.consensus.WALMessage" to WALMessage::class,
        "/pelveza.consensus.TimedWALMessage" to TimedWALMessage::class,
        "/pelveza.crypto.PublicKey" to PublicKey::class,
        "/pelveza.crypto.Proof" to Proof::class,
        "/pelveza.crypto.ValueOp" to ValueOp::class,
        "/pelveza.crypto.DominoOp" to DominoOp::class,
        "/pelveza.crypto.ProofOp" to ProofOp::class,
        "/pelveza.crypto.ProofOps" to ProofOps::class,
        "/pelveza.dbsync.Message" to pelveza.dbsync.Message::class,
        "/pelveza.dbsync.MetadataRequest" to MetadataRequest::class,
        "/pelveza.dbsync.MetadataResponse" to MetadataResponse::class,
        "/pelveza.dbsync.FileRequest" to FileRequest::class,
        "/pelveza.dbsync.FileResponse" to FileResponse::class,
        "/pelveza.dbsync.LightBlockRequest" to LightBlockRequest::class,
        "/pelveza.dbsync.LightBlockResponse" to LightBlockResponse::class,
        "/pelveza.dbsync.ParamsRequest" to ParamsRequest::class,
        "/pelveza.dbsync.ParamsResponse" to ParamsResponse::class,
        "/pelveza.libs.bits.BitArray" to BitArray::class,
        "/pelveza.mempool.Txs" to Txs::class,
        "/pelveza.mempool.Message" to pelveza.mempool.Message::class,
        "/pelveza.p2p.PacketPing" to PacketPing::class,
        "/pelveza.p2p.PacketPong" to PacketPong::class,
        "/pelveza.p2p.PacketMsg" to PacketMsg::class,
        "/pelveza.p2p.Packet" to Packet::class,
        "/pelveza.p2p.AuthSigMessage" to AuthSigMessage::class,
        "/pelveza.p2p.PexAddress" to PexAddress::class,
        "/pelveza.p2p.PexRequest" to PexRequest::class,
        "/pelveza.p2p.PexResponse" to PexResponse::class,
        "/pelveza.p2p.PexMessage" to PexMessage::class,
        "/pelveza.p2p.ProtocolVersion" to ProtocolVersion::class,
        "/pelveza.p2p.NodeInfo" to NodeInfo::class,
        "/pelveza.p2p.NodeInfoOther" to NodeInfoOther::class,
        "/pelveza.p2p.PeerInfo" to PeerInfo::class,
        "/pelveza.p2p.PeerAddressInfo" to PeerAddressInfo::class,
        "/pelveza.privval.RemoteSignerError" to RemoteSignerError::class,
        "/pelveza.privval.PubKeyRequest" to PubKeyRequest::class,
        "/pelveza.privval.PubKeyResponse" to PubKeyResponse::class,
        "/pelveza.privval.SignVoteRequest" to SignVoteRequest::class,
        "/pelveza.privval.SignedVoteResponse" to SignedVoteResponse::class,
        "/pelveza.privval.SignProposalRequest" to SignProposalRequest::class,
        "/pelveza.privval.SignedProposalResponse" to SignedProposalResponse::class,
        "/pelveza.privval.PingRequest" to PingRequest::class,
        "/pelveza.privval.PingResponse" to PingResponse::class,
        "/pelveza.privval.Message" to pelveza.privval.Message::class,
        "/pelveza.privval.AuthSigMessage" to pelveza.privval.AuthSigMessage::class,
        "/pelveza.state.ABCIResponses" to ABCIResponses::class,
        "/pelveza.state.ValidatorsInfo" to ValidatorsInfo::class,
        "/pelveza.state.ConsensusParamsInfo" to ConsensusParamsInfo::class,
        "/pelveza.state.Version" to Version::class,
        "/pelveza.state.State" to State::class,
        "/pelveza.statesync.Message" to pelveza.statesync.Message::class,
        "/pelveza.statesync.SnapshotsRequest" to SnapshotsRequest::class,
        "/pelveza.statesync.SnapshotsResponse" to SnapshotsResponse::class,
        "/pelveza.statesync.ChunkRequest" to ChunkRequest::class,
        "/pelveza.statesync.ChunkResponse" to ChunkResponse::class,
        "/pelveza.statesync.LightBlockRequest" to pelveza.statesync.LightBlockRequest::class,
        "/pelveza.statesync.LightBlockResponse" to pelveza.statesync.LightBlockResponse::class,
        "/pelveza.statesync.ParamsRequest" to pelveza.statesync.ParamsRequest::class,
        "/pelveza.statesync.ParamsResponse" to pelveza.statesync.ParamsResponse::class,
        "/pelveza.store.BlockStoreState" to BlockStoreState::class,
        "/pelveza.types.Block" to Block::class,
        "/pelveza.types.CanonicalBlockID" to CanonicalBlockID::class,
        "/pelveza.types.CanonicalPartSetHeader" to CanonicalPartSetHeader::class,
        "/pelveza.types.CanonicalProposal" to CanonicalProposal::class,
        "/pelveza.types.CanonicalVote" to CanonicalVote::class,
        "/pelveza.types.CanonicalVoteExtension" to CanonicalVoteExtension::class,
        "/pelveza.types.EventDataRoundState" to EventDataRoundState::class,
        "/pelveza.types.ConsensusParams" to pelveza.types.ConsensusParams::class,
        "/pelveza.types.BlockParams" to pelveza.types.BlockParams::class,
        "/pelveza.types.EvidenceParams" to EvidenceParams::class,
        "/pelveza.types.ValidatorParams" to ValidatorParams::class,
        "/pelveza.types.VersionParams" to VersionParams::class,
        "/pelveza.types.HashedParams" to HashedParams::class,
        "/pelveza.types.SynchronyParams" to SynchronyParams::class,
        "/pelveza.types.TimeoutParams" to TimeoutParams::class,
        "/pelveza.types.ABCIParams" to ABCIParams::class,
        "/pelveza.types.PartSetHeader" to PartSetHeader::class,
        "/pelveza.types.Part" to Part::class,
        "/pelveza.types.BlockID" to BlockID::class,
        "/pelveza.types.Header" to Header::class,
        "/pelveza.types.Data" to Data::class,
        "/pelveza.types.TxKey" to TxKey::class,
        "/pelveza.types.Vote" to pelveza.types.Vote::class,
        "/pelveza.types.Commit" to Commit::class,
        "/pelveza.types.CommitSig" to CommitSig::class,
        "/pelveza.types.ExtendedCommit" to ExtendedCommit::class,
        "/pelveza.types.ExtendedCommitSig" to ExtendedCommitSig::class,
        "/pelveza.types.Proposal" to pelveza.types.Proposal::class,
        "/pelveza.types.SignedHeader" to SignedHeader::class,
        "/pelveza.types.LightBlock" to LightBlock::class,
        "/pelveza.types.BlockMeta" to BlockMeta::class,
        "/pelveza.types.TxProof" to TxProof::class,
        "/pelveza.types.Evidence" to pelveza.types.Evidence::class,
        "/pelveza.types.DuplicateVoteEvidence" to DuplicateVoteEvidence::class,
        "/pelveza.types.LightClientAttackEvidence" to LightClientAttackEvidence::class,
        "/pelveza.types.EvidenceList" to EvidenceList::class,
        "/pelveza.types.ValidatorSet" to ValidatorSet::class,
        "/pelveza.types.Validator" to pelveza.types.Validator::class,
        "/pelveza.types.SimpleValidator" to SimpleValidator::class,
        "/pelveza.version.Consensus" to Consensus::class,
    )
}
