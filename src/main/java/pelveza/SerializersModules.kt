/*
 * Builds one kotlinx.serialization SerializersModule that maps each listed message, state and
 * block class to the serializer that class exposes as KotlinxSerializer. The finished module is
 * held in the messages property of the SerializersModules singleton and does nothing on its own. A
 * format has to be configured with it, and even then its entries are consulted only where a
 * property or type is marked @Contextual or a serializer is fetched with getContextual. Entries
 * are keyed by KClass, so classes with the same simple name in different packages are separate
 * entries.
 */
package pelveza

import kotlinx.serialization.modules.SerializersModule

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
 * As a Kotlin object, SerializersModules builds the module below once, on first access, and every
 * caller then shares that one instance. If building it throws, the failure surfaces as an
 * initialization error on that first access.
 */
public object SerializersModules {
    /**
     * The builder lambda runs once, and the module it returns offers no way to add entries later,
     * so adding a class means adding a contextual line here. Registering a second, different
     * serializer for a KClass that is already registered makes the builder throw, so each class
     * should appear once. Combining this module with another through plus fails the same way if
     * both register the same class. The module holds only contextual entries and no polymorphic
     * block, so it never picks a serializer from a value's runtime subclass.
     */
    public val messages: SerializersModule = SerializersModule {
        
        //pelveza.abci
        contextual(Request::class, Request.KotlinxSerializer)
        // contextual is declared with one type parameter shared by KClass<T> and KSerializer<T>,
        // and both are invariant. So if a class's KotlinxSerializer does not serialize exactly
        // that class, the line fails to compile instead of failing at runtime.
        contextual(RequestEcho::class, RequestEcho.KotlinxSerializer)
        contextual(RequestFlush::class, RequestFlush.KotlinxSerializer)
        contextual(RequestInfo::class, RequestInfo.KotlinxSerializer)
        contextual(RequestInitChain::class, RequestInitChain.KotlinxSerializer)
        contextual(RequestQuery::class, RequestQuery.KotlinxSerializer)
        contextual(RequestCheckTx::class, RequestCheckTx.KotlinxSerializer)
        contextual(RequestCommit::class, RequestCommit.KotlinxSerializer)
        contextual(RequestListSnapshots::class, RequestListSnapshots.KotlinxSerializer)
        contextual(RequestOfferSnapshot::class, RequestOfferSnapshot.KotlinxSerializer)
        contextual(RequestLoadSnapshotChunk::class, RequestLoadSnapshotChunk.KotlinxSerializer)
        contextual(RequestApplySnapshotChunk::class, RequestApplySnapshotChunk.KotlinxSerializer)
        contextual(RequestPrepareProposal::class, RequestPrepareProposal.KotlinxSerializer)
        contextual(RequestProcessProposal::class, RequestProcessProposal.KotlinxSerializer)
        contextual(RequestExtendVote::class, RequestExtendVote.KotlinxSerializer)
        contextual(RequestVerifyVoteExtension::class, RequestVerifyVoteExtension.KotlinxSerializer)
        contextual(RequestFinalizeBlock::class, RequestFinalizeBlock.KotlinxSerializer)
        contextual(RequestBeginBlock::class, RequestBeginBlock.KotlinxSerializer)
        contextual(RequestDeliverTx::class, RequestDeliverTx.KotlinxSerializer)
        contextual(RequestEndBlock::class, RequestEndBlock.KotlinxSerializer)
        contextual(RequestLoadLatest::class, RequestLoadLatest.KotlinxSerializer)
        // Contextual lookup matches the exact declared KClass. For example, a field declared as
        // @Contextual RequestEcho resolves through getContextual(RequestEcho::class) to the
        // RequestEcho entry above. A field declared as Request always gets
        // Request.KotlinxSerializer, whatever object it holds at runtime. That is why the base
        // Request and Response classes and every Request or Response class need their own lines.
        // If an entry is dropped, @Contextual fields of that type fall back to whatever fallback
        // ContextualSerializer has, or fail with a SerializationException when it has none.
        contextual(Response::class, Response.KotlinxSerializer)
        // ResponseException is listed among the Response entries but is its own key. A property
        // declared as Response never reaches it, and a property declared as ResponseException
        // never reaches the Response entry.
        contextual(ResponseException::class, ResponseException.KotlinxSerializer)
        contextual(ResponseEcho::class, ResponseEcho.KotlinxSerializer)
        contextual(ResponseFlush::class, ResponseFlush.KotlinxSerializer)
        contextual(ResponseInfo::class, ResponseInfo.KotlinxSerializer)
        contextual(ResponseInitChain::class, ResponseInitChain.KotlinxSerializer)
        contextual(ResponseQuery::class, ResponseQuery.KotlinxSerializer)
        contextual(ResponseBeginBlock::class, ResponseBeginBlock.KotlinxSerializer)
        contextual(ResponseCheckTx::class, ResponseCheckTx.KotlinxSerializer)
        contextual(ResponseDeliverTx::class, ResponseDeliverTx.KotlinxSerializer)
        contextual(ResponseEndBlock::class, ResponseEndBlock.KotlinxSerializer)
        contextual(ResponseCommit::class, ResponseCommit.KotlinxSerializer)
        contextual(ResponseListSnapshots::class, ResponseListSnapshots.KotlinxSerializer)
        contextual(ResponseOfferSnapshot::class, ResponseOfferSnapshot.KotlinxSerializer)
        contextual(ResponseLoadSnapshotChunk::class, ResponseLoadSnapshotChunk.KotlinxSerializer)
        contextual(ResponseApplySnapshotChunk::class, ResponseApplySnapshotChunk.KotlinxSerializer)
        contextual(ResponsePrepareProposal::class, ResponsePrepareProposal.KotlinxSerializer)
        contextual(ResponseProcessProposal::class, ResponseProcessProposal.KotlinxSerializer)
        contextual(ResponseExtendVote::class, ResponseExtendVote.KotlinxSerializer)
        contextual(ResponseVerifyVoteExtension::class, ResponseVerifyVoteExtension.KotlinxSerializer)
        contextual(ResponseFinalizeBlock::class, ResponseFinalizeBlock.KotlinxSerializer)
        contextual(ResponseLoadLatest::class, ResponseLoadLatest.KotlinxSerializer)
        // CommitInfo and the event and transaction result classes after it are needed wherever a
        // @Contextual property declares them. That holds whether the property is top level or sits
        // inside another registered class, because nested lookups go through this same module by
        // the nested property's declared type.
        contextual(CommitInfo::class, CommitInfo.KotlinxSerializer)
        contextual(LastCommitInfo::class, LastCommitInfo.KotlinxSerializer)
        contextual(ExtendedCommitInfo::class, ExtendedCommitInfo.KotlinxSerializer)
        contextual(Event::class, Event.KotlinxSerializer)
        contextual(EventAttribute::class, EventAttribute.KotlinxSerializer)
        contextual(ExecTxResult::class, ExecTxResult.KotlinxSerializer)
        contextual(TxResult::class, TxResult.KotlinxSerializer)
        contextual(TxRecord::class, TxRecord.KotlinxSerializer)
        // These are the pelveza.abci BlockParams and ConsensusParams, taken from the imports.
        // The pelveza.types classes of the same names are registered further down under fully
        // qualified names.
        contextual(BlockParams::class, BlockParams.KotlinxSerializer)
        contextual(ConsensusParams::class, ConsensusParams.KotlinxSerializer)
        // This is the pelveza.abci Validator, taken from the imports.
        // pelveza.types.Validator is a different key, registered in the types block.
        contextual(Validator::class, Validator.KotlinxSerializer)
        // ValidatorUpdate, VoteInfo, ExtendedVoteInfo and Misbehavior have no namesake among the
        // imports, so their short names cannot be ambiguous. Kotlin rejects two imports with the
        // same simple name. A later class that shares a name with an existing import must
        // therefore be written fully qualified, as the Message lines are.
        contextual(ValidatorUpdate::class, ValidatorUpdate.KotlinxSerializer)
        contextual(VoteInfo::class, VoteInfo.KotlinxSerializer)
        contextual(ExtendedVoteInfo::class, ExtendedVoteInfo.KotlinxSerializer)
        contextual(Misbehavior::class, Misbehavior.KotlinxSerializer)
        // This is the pelveza.abci Evidence. pelveza.types.Evidence is registered separately
        // under its full name.
        contextual(Evidence::class, Evidence.KotlinxSerializer)
        contextual(EvmTxInfo::class, EvmTxInfo.KotlinxSerializer)
        contextual(Snapshot::class, Snapshot.KotlinxSerializer)
        //pelveza.blocksync
        contextual(BlockRequest::class, BlockRequest.KotlinxSerializer)
        // The blocksync request and response classes are separate keys from the blocksync Message
        // entry. A @Contextual field declared as Message never uses these entries, and a field
        // declared as one of them never uses Message's serializer.
        contextual(NoBlockResponse::class, NoBlockResponse.KotlinxSerializer)
        contextual(BlockResponse::class, BlockResponse.KotlinxSerializer)
        contextual(StatusRequest::class, StatusRequest.KotlinxSerializer)
        contextual(StatusResponse::class, StatusResponse.KotlinxSerializer)
        // Message is imported from pelveza.blocksync. The other packages' Message classes
        // (consensus, dbsync, mempool, privval, statesync) are written fully qualified so they do
        // not collide with this import.
        contextual(Message::class, Message.KotlinxSerializer)
        //pelveza.consensus
        contextual(NewRoundStep::class, NewRoundStep.KotlinxSerializer)
        contextual(NewValidBlock::class, NewValidBlock.KotlinxSerializer)
        // This is the pelveza.consensus Proposal and Vote, taken from the imports. The
        // pelveza.types Proposal and Vote are registered by full name below.
        contextual(Proposal::class, Proposal.KotlinxSerializer)
        contextual(ProposalPOL::class, ProposalPOL.KotlinxSerializer)
        contextual(BlockPart::class, BlockPart.KotlinxSerializer)
        contextual(Vote::class, Vote.KotlinxSerializer)
        contextual(HasVote::class, HasVote.KotlinxSerializer)
        contextual(VoteSetMaj23::class, VoteSetMaj23.KotlinxSerializer)
        contextual(VoteSetBits::class, VoteSetBits.KotlinxSerializer)
        // Written fully qualified because the simple name Message already refers to
        // pelveza.blocksync.Message in this file.
        contextual(pelveza.consensus.Message::class, pelveza.consensus.Message.KotlinxSerializer)
        contextual(MsgInfo::class, MsgInfo.KotlinxSerializer)
        contextual(TimeoutInfo::class, TimeoutInfo.KotlinxSerializer)
        contextual(EndHeight::class, EndHeight.KotlinxSerializer)
        // WALMessage and TimedWALMessage are two independent keys. A property declared as either
        // type is served only by its own entry, and the runtime class of the value it holds plays
        // no part in choosing the serializer.
        contextual(WALMessage::class, WALMessage.KotlinxSerializer)
        contextual(TimedWALMessage::class, TimedWALMessage.KotlinxSerializer)


        //pelveza.crypto
        contextual(PublicKey::class, PublicKey.KotlinxSerializer)
        // A standard collection needs no entry of its own. For example, a List whose element type
        // is marked @Contextual, such as List<ProofOp>, is handled by the format, and each element
        // goes through the ProofOp entry.
        contextual(Proof::class, Proof.KotlinxSerializer)
        contextual(ValueOp::class, ValueOp.KotlinxSerializer)
        contextual(DominoOp::class, DominoOp.KotlinxSerializer)
        contextual(ProofOp::class, ProofOp.KotlinxSerializer)
        contextual(ProofOps::class, ProofOps.KotlinxSerializer)
        //pelveza.dbsync
        contextual(pelveza.dbsync.Message::class, pelveza.dbsync.Message.KotlinxSerializer)
        contextual(MetadataRequest::class, MetadataRequest.KotlinxSerializer)
        contextual(MetadataResponse::class, MetadataResponse.KotlinxSerializer)
        contextual(FileRequest::class, FileRequest.KotlinxSerializer)
        contextual(FileResponse::class, FileResponse.KotlinxSerializer)
        // LightBlockRequest, LightBlockResponse, ParamsRequest and ParamsResponse here are the
        // pelveza.dbsync classes, taken from the imports. The statesync classes with the same
        // names appear as fully qualified lines in the statesync block, so the two sets never
        // share a key.
        contextual(LightBlockRequest::class, LightBlockRequest.KotlinxSerializer)
        contextual(LightBlockResponse::class, LightBlockResponse.KotlinxSerializer)
        contextual(ParamsRequest::class, ParamsRequest.KotlinxSerializer)
        contextual(ParamsResponse::class, ParamsResponse.KotlinxSerializer)
        //libs.bits
        contextual(BitArray::class, BitArray.KotlinxSerializer)
        //pelveza.mempool
        contextual(Txs::class, Txs.KotlinxSerializer)
        // Both the KClass and the serializer on this line name the mempool package. If only one
        // side were qualified, the two type arguments of contextual would differ and the line
        // would not compile. So a mismatch here cannot slip through as a wrong pairing.
        contextual(pelveza.mempool.Message::class, pelveza.mempool.Message.KotlinxSerializer)
        //pelveza.p2p
        contextual(PacketPing::class, PacketPing.KotlinxSerializer)
        contextual(PacketPong::class, PacketPong.KotlinxSerializer)
        contextual(PacketMsg::class, PacketMsg.KotlinxSerializer)
        // Packet and the PacketPing, PacketPong and PacketMsg classes are four separate keys. A
        // property declared as Packet is handled by Packet's serializer alone, and that serializer
        // is solely responsible for whatever Packet contains.
        contextual(Packet::class, Packet.KotlinxSerializer)
        // This is the pelveza.p2p AuthSigMessage, taken from the imports. The privval class of
        // the same name is registered by full name below.
        contextual(AuthSigMessage::class, AuthSigMessage.KotlinxSerializer)
        contextual(PexAddress::class, PexAddress.KotlinxSerializer)
        contextual(PexRequest::class, PexRequest.KotlinxSerializer)
        contextual(PexResponse::class, PexResponse.KotlinxSerializer)
        contextual(PexMessage::class, PexMessage.KotlinxSerializer)
        contextual(ProtocolVersion::class, ProtocolVersion.KotlinxSerializer)
        contextual(NodeInfo::class, NodeInfo.KotlinxSerializer)
        contextual(NodeInfoOther::class, NodeInfoOther.KotlinxSerializer)
        contextual(PeerInfo::class, PeerInfo.KotlinxSerializer)
        contextual(PeerAddressInfo::class, PeerAddressInfo.KotlinxSerializer)
        //pelveza.privval
        contextual(RemoteSignerError::class, RemoteSignerError.KotlinxSerializer)
        // The privval request and response classes are imported unqualified because their names
        // are unique among the imports. Only Message and AuthSigMessage from this package clash
        // with other imports, and those are the qualified lines at the end of this block.
        contextual(PubKeyRequest::class, PubKeyRequest.KotlinxSerializer)
        contextual(PubKeyResponse::class, PubKeyResponse.KotlinxSerializer)
        contextual(SignVoteRequest::class, SignVoteRequest.KotlinxSerializer)
        contextual(SignedVoteResponse::class, SignedVoteResponse.KotlinxSerializer)
        contextual(SignProposalRequest::class, SignProposalRequest.KotlinxSerializer)
        contextual(SignedProposalResponse::class, SignedProposalResponse.KotlinxSerializer)
        contextual(PingRequest::class, PingRequest.KotlinxSerializer)
        contextual(PingResponse::class, PingResponse.KotlinxSerializer)
        contextual(pelveza.privval.Message::class, pelveza.privval.Message.KotlinxSerializer)
        // Both halves must be qualified here. Writing AuthSigMessage::class next to
        // pelveza.privval.AuthSigMessage.KotlinxSerializer would pair the p2p class with the
        // privval serializer, which the type check rejects at compile time.
        contextual(pelveza.privval.AuthSigMessage::class, pelveza.privval.AuthSigMessage.KotlinxSerializer)
        //pelveza.state
        contextual(ABCIResponses::class, ABCIResponses.KotlinxSerializer)
        contextual(ValidatorsInfo::class, ValidatorsInfo.KotlinxSerializer)
        contextual(ConsensusParamsInfo::class, ConsensusParamsInfo.KotlinxSerializer)
        // Version is imported from pelveza.state and is a different class from the
        // pelveza.version package. From that package only Consensus is imported, and it is
        // registered at the end of the module.
        contextual(Version::class, Version.KotlinxSerializer)
        contextual(State::class, State.KotlinxSerializer)
        //pelveza.statesync
        contextual(pelveza.statesync.Message::class, pelveza.statesync.Message.KotlinxSerializer)
        // The statesync block mixes both forms. Message, LightBlockRequest, LightBlockResponse,
        // ParamsRequest and ParamsResponse are qualified because the blocksync and dbsync imports
        // already own those simple names. The Snapshots and Chunk classes have unique names and
        // stay unqualified.
        contextual(SnapshotsRequest::class, SnapshotsRequest.KotlinxSerializer)
        contextual(SnapshotsResponse::class, SnapshotsResponse.KotlinxSerializer)
        contextual(ChunkRequest::class, ChunkRequest.KotlinxSerializer)
        contextual(ChunkResponse::class, ChunkResponse.KotlinxSerializer)
        contextual(pelveza.statesync.LightBlockRequest::class, pelveza.statesync.LightBlockRequest.KotlinxSerializer)
        contextual(pelveza.statesync.LightBlockResponse::class, pelveza.statesync.LightBlockResponse.KotlinxSerializer)
        contextual(pelveza.statesync.ParamsRequest::class, pelveza.statesync.ParamsRequest.KotlinxSerializer)
        contextual(pelveza.statesync.ParamsResponse::class, pelveza.statesync.ParamsResponse.KotlinxSerializer)
        //pelveza.store
        contextual(BlockStoreState::class, BlockStoreState.KotlinxSerializer)
        //pelveza.types
        contextual(Block::class, Block.KotlinxSerializer)
        // The order of entries in the builder does not matter. Block may be registered before
        // Header, Data or the evidence classes it may refer to, because the builder only records
        // class and serializer pairs, and nothing is resolved until a format encodes or decodes a
        // value.
        contextual(CanonicalBlockID::class, CanonicalBlockID.KotlinxSerializer)
        contextual(CanonicalPartSetHeader::class, CanonicalPartSetHeader.KotlinxSerializer)
        contextual(CanonicalProposal::class, CanonicalProposal.KotlinxSerializer)
        contextual(CanonicalVote::class, CanonicalVote.KotlinxSerializer)
        contextual(CanonicalVoteExtension::class, CanonicalVoteExtension.KotlinxSerializer)
        contextual(EventDataRoundState::class, EventDataRoundState.KotlinxSerializer)
        // Written fully qualified because the simple names ConsensusParams and BlockParams resolve
        // to the pelveza.abci imports.
        contextual(pelveza.types.ConsensusParams::class, pelveza.types.ConsensusParams.KotlinxSerializer)
        contextual(pelveza.types.BlockParams::class, pelveza.types.BlockParams.KotlinxSerializer)
        // EvidenceParams through ABCIParams have no namesakes among the imports and are registered
        // unqualified. Only ConsensusParams and BlockParams in this group needed full names.
        contextual(EvidenceParams::class, EvidenceParams.KotlinxSerializer)
        contextual(ValidatorParams::class, ValidatorParams.KotlinxSerializer)
        contextual(VersionParams::class, VersionParams.KotlinxSerializer)
        contextual(HashedParams::class, HashedParams.KotlinxSerializer)
        contextual(SynchronyParams::class, SynchronyParams.KotlinxSerializer)
        contextual(TimeoutParams::class, TimeoutParams.KotlinxSerializer)
        contextual(ABCIParams::class, ABCIParams.KotlinxSerializer)
        // CanonicalPartSetHeader and PartSetHeader are distinct classes with distinct entries, as
        // are CanonicalBlockID and BlockID. A field declared as one of them never uses the other's
        // serializer, whatever fields the two have.
        contextual(PartSetHeader::class, PartSetHeader.KotlinxSerializer)
        contextual(Part::class, Part.KotlinxSerializer)
        contextual(BlockID::class, BlockID.KotlinxSerializer)
        contextual(Header::class, Header.KotlinxSerializer)
        contextual(Data::class, Data.KotlinxSerializer)
        contextual(TxKey::class, TxKey.KotlinxSerializer)
        // Written fully qualified because Vote resolves to the pelveza.consensus import.
        contextual(pelveza.types.Vote::class, pelveza.types.Vote.KotlinxSerializer)
        // Commit, CommitSig, ExtendedCommit and ExtendedCommitSig each need their own line.
        // Registering ExtendedCommit does not cover Commit, because lookup never moves between
        // related classes.
        contextual(Commit::class, Commit.KotlinxSerializer)
        contextual(CommitSig::class, CommitSig.KotlinxSerializer)
        contextual(ExtendedCommit::class, ExtendedCommit.KotlinxSerializer)
        contextual(ExtendedCommitSig::class, ExtendedCommitSig.KotlinxSerializer)
        // Written fully qualified because Proposal resolves to the pelveza.consensus import.
        contextual(pelveza.types.Proposal::class, pelveza.types.Proposal.KotlinxSerializer)
        contextual(SignedHeader::class, SignedHeader.KotlinxSerializer)
        // LightBlock is a pelveza.types class and a separate key from the LightBlockRequest and
        // LightBlockResponse classes in dbsync and statesync. Each of those gets its own
        // serializer, independent of this one.
        contextual(LightBlock::class, LightBlock.KotlinxSerializer)
        contextual(BlockMeta::class, BlockMeta.KotlinxSerializer)
        contextual(TxProof::class, TxProof.KotlinxSerializer)
        // Written fully qualified because Evidence resolves to the pelveza.abci import.
        // DuplicateVoteEvidence, LightClientAttackEvidence and EvidenceList next to it are
        // imported from pelveza.types.
        contextual(pelveza.types.Evidence::class, pelveza.types.Evidence.KotlinxSerializer)
        contextual(DuplicateVoteEvidence::class, DuplicateVoteEvidence.KotlinxSerializer)
        contextual(LightClientAttackEvidence::class, LightClientAttackEvidence.KotlinxSerializer)
        contextual(EvidenceList::class, EvidenceList.KotlinxSerializer)
        // ValidatorSet has its own entry, separate from both Validator classes and from
        // SimpleValidator. A field declared as ValidatorSet resolves only through this line.
        contextual(ValidatorSet::class, ValidatorSet.KotlinxSerializer)
        // Written fully qualified because Validator resolves to the pelveza.abci import.
        // SimpleValidator is only in pelveza.types, so it needs no qualifier.
        contextual(pelveza.types.Validator::class, pelveza.types.Validator.KotlinxSerializer)
        contextual(SimpleValidator::class, SimpleValidator.KotlinxSerializer)
        //pelveza.version
        contextual(Consensus::class, Consensus.KotlinxSerializer)
    }
}
