/*
 * Converts each pelveza.abci message type to and from google.protobuf.Any, which is what the bare
 * name Any means throughout this file because of the import, so kotlin.Any would need its full
 * name here. For every message X the same three members repeat. X.toAny() serializes with the X
 * converter object and stores the bytes under the type URL "/pelveza.abci.X". Any.parse(...)
 * checks that exact URL and then decodes the bytes, and X.Companion.converter exposes the
 * converter object. The URL is written out separately in toAny and in parse for each type, so the
 * two strings must change together or a value made by toAny is rejected by its own parse. The
 * parse overloads share one name and differ only in the converter's type argument, so the
 * converter a caller passes, such as X.converter, decides which type is checked and returned.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.abci

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Serializes with RequestConverter itself, not with a caller-chosen converter, so a custom
 * converter passed to the parse below only changes decoding, never encoding. The URL written here
 * is the one the next function demands, so editing one string without the other breaks the round
 * trip.
 */
public fun Request.toAny(): Any = Any(
    "/pelveza.abci.Request",
    RequestConverter.toByteArray(this)
)

/**
 * This overload applies when the converter argument is a ProtobufConverter<Request>, for example
 * any.parse(Request.converter). The URL check uses the fixed string whatever converter is passed,
 * so a custom converter cannot widen which Any values are accepted.
 */
public fun Any.parse(converter: ProtobufConverter<Request> = RequestConverter): Request {
    // The type_url must match exactly, including the leading slash, with no host prefix. A value
    // like "type.googleapis.com/pelveza.abci.Request" fails here. A mismatch throws
    // IllegalStateException through error() before any bytes are decoded, so a wrong message type
    // is never decoded into the wrong class.
    if (typeUrl != "/pelveza.abci.Request") error("Please check the type_url")
    // Reached only after the URL check passes. value holds the bytes that
    // RequestConverter.toByteArray produced in toAny, and any failure decoding them comes from
    // parseProtobuf and the converter, not from this function.
    return value.parseProtobuf(converter)
}

/**
 * The getter returns the RequestConverter object on every read, so Request.converter and
 * RequestConverter are the same instance and either can be handed to parse.
 */
public val Request.Companion.converter: RequestConverter
    get() = RequestConverter

/**
 * Example: RequestEcho.toAny() yields an Any whose typeUrl is "/pelveza.abci.RequestEcho". Handing
 * that Any to the Request overload above fails its check because the strings differ, while the
 * overload below accepts it.
 */
public fun RequestEcho.toAny(): Any = Any(
    "/pelveza.abci.RequestEcho",
    RequestEchoConverter.toByteArray(this)
)

/**
 * Chosen by a ProtobufConverter<RequestEcho> argument. The result is typed RequestEcho no matter
 * which such converter is supplied.
 */
public fun Any.parse(converter: ProtobufConverter<RequestEcho> = RequestEchoConverter):
    RequestEcho {
    // Only the exact string "/pelveza.abci.RequestEcho" is accepted. Any other value throws
    // IllegalStateException.
    if (typeUrl != "/pelveza.abci.RequestEcho") error("Please check the type_url")
    // Decoding starts only once the exact match above has succeeded.
    return value.parseProtobuf(converter)
}

/**
 * Lets callers write RequestEcho.converter to select the matching parse overload without importing
 * the converter object by name.
 */
public val RequestEcho.Companion.converter: RequestEchoConverter
    get() = RequestEchoConverter

/**
 * The converter's bytes go unchanged into the Any's value, which is what lets parse hand value
 * straight back to a converter.
 */
public fun RequestFlush.toAny(): Any = Any(
    "/pelveza.abci.RequestFlush",
    RequestFlushConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestFlush> = RequestFlushConverter):
    RequestFlush {
    // The comparison is case-sensitive and covers the whole string, so
    // "/pelveza.abci.requestflush", or the right name with a trailing space, throws
    // IllegalStateException.
    if (typeUrl != "/pelveza.abci.RequestFlush") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestFlush.Companion.converter: RequestFlushConverter
    get() = RequestFlushConverter

/**
 * Same pattern as above: RequestInfoConverter encodes, and the URL names RequestInfo.
 */
public fun RequestInfo.toAny(): Any = Any(
    "/pelveza.abci.RequestInfo",
    RequestInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestInfo> = RequestInfoConverter):
    RequestInfo {
    // The error message is fixed and does not include the rejected typeUrl, so a caller that needs
    // to report what arrived must read any.typeUrl before calling parse.
    if (typeUrl != "/pelveza.abci.RequestInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestInfo.Companion.converter: RequestInfoConverter
    get() = RequestInfoConverter

/**
 * The URL string here must stay identical to the one tested in the RequestInitChain parse below.
 */
public fun RequestInitChain.toAny(): Any = Any(
    "/pelveza.abci.RequestInitChain",
    RequestInitChainConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestInitChain> =
    RequestInitChainConverter): RequestInitChain {
    // A caller holding an Any of unknown type can compare typeUrl with
    // "/pelveza.abci.RequestInitChain" first instead of catching the IllegalStateException thrown
    // here.
    if (typeUrl != "/pelveza.abci.RequestInitChain") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestInitChain.Companion.converter: RequestInitChainConverter
    get() = RequestInitChainConverter

/**
 * Each call serializes the message anew through RequestQueryConverter, and nothing is cached
 * between calls.
 */
public fun RequestQuery.toAny(): Any = Any(
    "/pelveza.abci.RequestQuery",
    RequestQueryConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestQuery> =
    RequestQueryConverter): RequestQuery {
    // Only this one string passes. The overload never falls back to trying another message type
    // when the check fails.
    if (typeUrl != "/pelveza.abci.RequestQuery") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestQuery.Companion.converter: RequestQueryConverter
    get() = RequestQueryConverter

/**
 * Produces the Any that the RequestCheckTx overload below accepts. Every other overload in this
 * file rejects it.
 */
public fun RequestCheckTx.toAny(): Any = Any(
    "/pelveza.abci.RequestCheckTx",
    RequestCheckTxConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestCheckTx> =
    RequestCheckTxConverter): RequestCheckTx {
    // If this URL is changed, the string in RequestCheckTx.toAny above must change the same way,
    // or values written there stop parsing.
    if (typeUrl != "/pelveza.abci.RequestCheckTx") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestCheckTx.Companion.converter: RequestCheckTxConverter
    get() = RequestCheckTxConverter

/**
 * Wraps RequestCommitConverter's bytes under "/pelveza.abci.RequestCommit".
 */
public fun RequestCommit.toAny(): Any = Any(
    "/pelveza.abci.RequestCommit",
    RequestCommitConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestCommit> =
    RequestCommitConverter): RequestCommit {
    // Throws IllegalStateException before any bytes are read if the URL names anything other than
    // RequestCommit.
    if (typeUrl != "/pelveza.abci.RequestCommit") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestCommit.Companion.converter: RequestCommitConverter
    get() = RequestCommitConverter

/**
 * The Any built here carries "/pelveza.abci.RequestListSnapshots", the only URL the matching parse
 * accepts.
 */
public fun RequestListSnapshots.toAny(): Any = Any(
    "/pelveza.abci.RequestListSnapshots",
    RequestListSnapshotsConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestListSnapshots> =
    RequestListSnapshotsConverter): RequestListSnapshots {
    // Exact match against the RequestListSnapshots URL. Any other URL throws.
    if (typeUrl != "/pelveza.abci.RequestListSnapshots") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestListSnapshots.Companion.converter: RequestListSnapshotsConverter
    get() = RequestListSnapshotsConverter

/**
 * Serialization goes through RequestOfferSnapshotConverter, while decoding uses whichever
 * converter the caller passes to parse.
 */
public fun RequestOfferSnapshot.toAny(): Any = Any(
    "/pelveza.abci.RequestOfferSnapshot",
    RequestOfferSnapshotConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestOfferSnapshot> =
    RequestOfferSnapshotConverter): RequestOfferSnapshot {
    // Rejects anything but "/pelveza.abci.RequestOfferSnapshot" before decoding starts.
    if (typeUrl != "/pelveza.abci.RequestOfferSnapshot") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestOfferSnapshot.Companion.converter: RequestOfferSnapshotConverter
    get() = RequestOfferSnapshotConverter

/**
 * Stores the encoded RequestLoadSnapshotChunk under a URL that must match the check in the parse
 * below.
 */
public fun RequestLoadSnapshotChunk.toAny(): Any = Any(
    "/pelveza.abci.RequestLoadSnapshotChunk",
    RequestLoadSnapshotChunkConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestLoadSnapshotChunk>
    = RequestLoadSnapshotChunkConverter): RequestLoadSnapshotChunk {
    // A mismatch ends the call with IllegalStateException, so the parseProtobuf call after it
    // never runs for a foreign type.
    if (typeUrl != "/pelveza.abci.RequestLoadSnapshotChunk") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestLoadSnapshotChunk.Companion.converter: RequestLoadSnapshotChunkConverter
    get() = RequestLoadSnapshotChunkConverter

/**
 * Same wrapping as the other toAny functions here, keyed by the RequestApplySnapshotChunk name.
 */
public fun RequestApplySnapshotChunk.toAny(): Any = Any(
    "/pelveza.abci.RequestApplySnapshotChunk",
    RequestApplySnapshotChunkConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<RequestApplySnapshotChunk> = RequestApplySnapshotChunkConverter):
    RequestApplySnapshotChunk {
    // Only "/pelveza.abci.RequestApplySnapshotChunk" passes this test.
    if (typeUrl != "/pelveza.abci.RequestApplySnapshotChunk") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestApplySnapshotChunk.Companion.converter: RequestApplySnapshotChunkConverter
    get() = RequestApplySnapshotChunkConverter

/**
 * Pairs with the RequestPrepareProposal parse below through the shared URL string.
 */
public fun RequestPrepareProposal.toAny(): Any = Any(
    "/pelveza.abci.RequestPrepareProposal",
    RequestPrepareProposalConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<RequestPrepareProposal> = RequestPrepareProposalConverter):
    RequestPrepareProposal {
    // The error carries no detail about the URL that was found; read any.typeUrl first if it is
    // needed.
    if (typeUrl != "/pelveza.abci.RequestPrepareProposal") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestPrepareProposal.Companion.converter: RequestPrepareProposalConverter
    get() = RequestPrepareProposalConverter

/**
 * Encodes with RequestProcessProposalConverter and labels the bytes with the
 * RequestProcessProposal URL.
 */
public fun RequestProcessProposal.toAny(): Any = Any(
    "/pelveza.abci.RequestProcessProposal",
    RequestProcessProposalConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<RequestProcessProposal> = RequestProcessProposalConverter):
    RequestProcessProposal {
    // The check is a plain string comparison, so an Any from another message type fails here even
    // if its bytes would happen to decode.
    if (typeUrl != "/pelveza.abci.RequestProcessProposal") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestProcessProposal.Companion.converter: RequestProcessProposalConverter
    get() = RequestProcessProposalConverter

/**
 * The Any's typeUrl names RequestExtendVote, and only the RequestExtendVote overload accepts it.
 */
public fun RequestExtendVote.toAny(): Any = Any(
    "/pelveza.abci.RequestExtendVote",
    RequestExtendVoteConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestExtendVote> =
    RequestExtendVoteConverter): RequestExtendVote {
    // Throws IllegalStateException unless the URL is exactly the RequestExtendVote one.
    if (typeUrl != "/pelveza.abci.RequestExtendVote") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestExtendVote.Companion.converter: RequestExtendVoteConverter
    get() = RequestExtendVoteConverter

/**
 * Bytes come from RequestVerifyVoteExtensionConverter, and the URL must match the check in the
 * parse below.
 */
public fun RequestVerifyVoteExtension.toAny(): Any = Any(
    "/pelveza.abci.RequestVerifyVoteExtension",
    RequestVerifyVoteExtensionConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<RequestVerifyVoteExtension> = RequestVerifyVoteExtensionConverter):
    RequestVerifyVoteExtension {
    // Case-sensitive, whole-string comparison against the RequestVerifyVoteExtension URL.
    if (typeUrl != "/pelveza.abci.RequestVerifyVoteExtension") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestVerifyVoteExtension.Companion.converter: RequestVerifyVoteExtensionConverter
    get() = RequestVerifyVoteExtensionConverter

/**
 * Labels the encoded RequestFinalizeBlock so that only its own parse overload accepts it.
 */
public fun RequestFinalizeBlock.toAny(): Any = Any(
    "/pelveza.abci.RequestFinalizeBlock",
    RequestFinalizeBlockConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<RequestFinalizeBlock> = RequestFinalizeBlockConverter):
    RequestFinalizeBlock {
    // Fails fast with IllegalStateException on any other URL, before value is touched.
    if (typeUrl != "/pelveza.abci.RequestFinalizeBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestFinalizeBlock.Companion.converter: RequestFinalizeBlockConverter
    get() = RequestFinalizeBlockConverter

/**
 * RequestBeginBlock gets its own URL, distinct from the RequestFinalizeBlock one above, so an Any
 * made by either is accepted only by its own overload.
 */
public fun RequestBeginBlock.toAny(): Any = Any(
    "/pelveza.abci.RequestBeginBlock",
    RequestBeginBlockConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestBeginBlock> =
    RequestBeginBlockConverter): RequestBeginBlock {
    // Rejects the RequestFinalizeBlock URL as well as every other URL that is not exactly this
    // one.
    if (typeUrl != "/pelveza.abci.RequestBeginBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestBeginBlock.Companion.converter: RequestBeginBlockConverter
    get() = RequestBeginBlockConverter

/**
 * Serializes through RequestDeliverTxConverter and wraps the result with the RequestDeliverTx URL.
 */
public fun RequestDeliverTx.toAny(): Any = Any(
    "/pelveza.abci.RequestDeliverTx",
    RequestDeliverTxConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestDeliverTx> =
    RequestDeliverTxConverter): RequestDeliverTx {
    // Only "/pelveza.abci.RequestDeliverTx" passes. Anything else throws before decoding.
    if (typeUrl != "/pelveza.abci.RequestDeliverTx") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestDeliverTx.Companion.converter: RequestDeliverTxConverter
    get() = RequestDeliverTxConverter

/**
 * The URL here and the one checked in the RequestEndBlock parse must be kept identical.
 */
public fun RequestEndBlock.toAny(): Any = Any(
    "/pelveza.abci.RequestEndBlock",
    RequestEndBlockConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestEndBlock> =
    RequestEndBlockConverter): RequestEndBlock {
    // Throws IllegalStateException for a mismatch and otherwise decodes with the supplied
    // converter.
    if (typeUrl != "/pelveza.abci.RequestEndBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestEndBlock.Companion.converter: RequestEndBlockConverter
    get() = RequestEndBlockConverter

/**
 * Wraps RequestLoadLatest bytes under its own URL.
 */
public fun RequestLoadLatest.toAny(): Any = Any(
    "/pelveza.abci.RequestLoadLatest",
    RequestLoadLatestConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<RequestLoadLatest> =
    RequestLoadLatestConverter): RequestLoadLatest {
    // Exact match on the RequestLoadLatest URL is required before decoding.
    if (typeUrl != "/pelveza.abci.RequestLoadLatest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val RequestLoadLatest.Companion.converter: RequestLoadLatestConverter
    get() = RequestLoadLatestConverter

/**
 * Response and Request use different URLs, so an Any made here is rejected by the Request
 * overload, and a Request Any is rejected by the overload below.
 */
public fun Response.toAny(): Any = Any(
    "/pelveza.abci.Response",
    ResponseConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<Response> = ResponseConverter): Response {
    // A Request wrapped by Request.toAny fails this check, since "/pelveza.abci.Request" is not
    // "/pelveza.abci.Response".
    if (typeUrl != "/pelveza.abci.Response") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

/**
 * Returns the same ResponseConverter object on every read, usable as the argument that selects the
 * Response overload.
 */
public val Response.Companion.converter: ResponseConverter
    get() = ResponseConverter

/**
 * ResponseException bytes are labeled with their own URL, not with the Response one.
 */
public fun ResponseException.toAny(): Any = Any(
    "/pelveza.abci.ResponseException",
    ResponseExceptionConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseException> =
    ResponseExceptionConverter): ResponseException {
    // Only the ResponseException URL passes. A Response Any throws here.
    if (typeUrl != "/pelveza.abci.ResponseException") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseException.Companion.converter: ResponseExceptionConverter
    get() = ResponseExceptionConverter

public fun ResponseEcho.toAny(): Any = Any(
    "/pelveza.abci.ResponseEcho",
    ResponseEchoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseEcho> =
    ResponseEchoConverter): ResponseEcho {
    // The check does not depend on the converter argument: a caller-supplied converter changes
    // decoding only after this line passes.
    if (typeUrl != "/pelveza.abci.ResponseEcho") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseEcho.Companion.converter: ResponseEchoConverter
    get() = ResponseEchoConverter

public fun ResponseFlush.toAny(): Any = Any(
    "/pelveza.abci.ResponseFlush",
    ResponseFlushConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseFlush> =
    ResponseFlushConverter): ResponseFlush {
    if (typeUrl != "/pelveza.abci.ResponseFlush") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseFlush.Companion.converter: ResponseFlushConverter
    get() = ResponseFlushConverter

/**
 * Encodes with ResponseInfoConverter and tags the bytes with the ResponseInfo URL.
 */
public fun ResponseInfo.toAny(): Any = Any(
    "/pelveza.abci.ResponseInfo",
    ResponseInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseInfo> =
    ResponseInfoConverter): ResponseInfo {
    // Throws IllegalStateException for any URL other than the ResponseInfo one, with no detail
    // about what was found.
    if (typeUrl != "/pelveza.abci.ResponseInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseInfo.Companion.converter: ResponseInfoConverter
    get() = ResponseInfoConverter

public fun ResponseInitChain.toAny(): Any = Any(
    "/pelveza.abci.ResponseInitChain",
    ResponseInitChainConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseInitChain> =
    ResponseInitChainConverter): ResponseInitChain {
    // Rejects the RequestInitChain URL too, even though the names differ only in their prefix.
    if (typeUrl != "/pelveza.abci.ResponseInitChain") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseInitChain.Companion.converter: ResponseInitChainConverter
    get() = ResponseInitChainConverter

public fun ResponseQuery.toAny(): Any = Any(
    "/pelveza.abci.ResponseQuery",
    ResponseQueryConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseQuery> =
    ResponseQueryConverter): ResponseQuery {
    // Example: an Any made by RequestQuery.toAny() carries "/pelveza.abci.RequestQuery" and is
    // rejected here, while ResponseQuery.toAny() output passes.
    if (typeUrl != "/pelveza.abci.ResponseQuery") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseQuery.Companion.converter: ResponseQueryConverter
    get() = ResponseQueryConverter

public fun ResponseBeginBlock.toAny(): Any = Any(
    "/pelveza.abci.ResponseBeginBlock",
    ResponseBeginBlockConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseBeginBlock> =
    ResponseBeginBlockConverter): ResponseBeginBlock {
    if (typeUrl != "/pelveza.abci.ResponseBeginBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseBeginBlock.Companion.converter: ResponseBeginBlockConverter
    get() = ResponseBeginBlockConverter

public fun ResponseCheckTx.toAny(): Any = Any(
    "/pelveza.abci.ResponseCheckTx",
    ResponseCheckTxConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseCheckTx> =
    ResponseCheckTxConverter): ResponseCheckTx {
    // Exact, case-sensitive match on the ResponseCheckTx URL.
    if (typeUrl != "/pelveza.abci.ResponseCheckTx") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseCheckTx.Companion.converter: ResponseCheckTxConverter
    get() = ResponseCheckTxConverter

public fun ResponseDeliverTx.toAny(): Any = Any(
    "/pelveza.abci.ResponseDeliverTx",
    ResponseDeliverTxConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseDeliverTx> =
    ResponseDeliverTxConverter): ResponseDeliverTx {
    // Throws before decoding if the Any was built for any other type.
    if (typeUrl != "/pelveza.abci.ResponseDeliverTx") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseDeliverTx.Companion.converter: ResponseDeliverTxConverter
    get() = ResponseDeliverTxConverter

public fun ResponseEndBlock.toAny(): Any = Any(
    "/pelveza.abci.ResponseEndBlock",
    ResponseEndBlockConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseEndBlock> =
    ResponseEndBlockConverter): ResponseEndBlock {
    if (typeUrl != "/pelveza.abci.ResponseEndBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseEndBlock.Companion.converter: ResponseEndBlockConverter
    get() = ResponseEndBlockConverter

public fun ResponseCommit.toAny(): Any = Any(
    "/pelveza.abci.ResponseCommit",
    ResponseCommitConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseCommit> =
    ResponseCommitConverter): ResponseCommit {
    // Only the ResponseCommit URL passes this comparison.
    if (typeUrl != "/pelveza.abci.ResponseCommit") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseCommit.Companion.converter: ResponseCommitConverter
    get() = ResponseCommitConverter

public fun ResponseListSnapshots.toAny(): Any = Any(
    "/pelveza.abci.ResponseListSnapshots",
    ResponseListSnapshotsConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseListSnapshots> = ResponseListSnapshotsConverter):
    ResponseListSnapshots {
    // Checks the ResponseListSnapshots URL before parseProtobuf reads value.
    if (typeUrl != "/pelveza.abci.ResponseListSnapshots") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseListSnapshots.Companion.converter: ResponseListSnapshotsConverter
    get() = ResponseListSnapshotsConverter

public fun ResponseOfferSnapshot.toAny(): Any = Any(
    "/pelveza.abci.ResponseOfferSnapshot",
    ResponseOfferSnapshotConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseOfferSnapshot> = ResponseOfferSnapshotConverter):
    ResponseOfferSnapshot {
    if (typeUrl != "/pelveza.abci.ResponseOfferSnapshot") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseOfferSnapshot.Companion.converter: ResponseOfferSnapshotConverter
    get() = ResponseOfferSnapshotConverter

public fun ResponseLoadSnapshotChunk.toAny(): Any = Any(
    "/pelveza.abci.ResponseLoadSnapshotChunk",
    ResponseLoadSnapshotChunkConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseLoadSnapshotChunk> = ResponseLoadSnapshotChunkConverter):
    ResponseLoadSnapshotChunk {
    // A mismatch throws IllegalStateException, so value is never decoded as a
    // ResponseLoadSnapshotChunk.
    if (typeUrl != "/pelveza.abci.ResponseLoadSnapshotChunk") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseLoadSnapshotChunk.Companion.converter: ResponseLoadSnapshotChunkConverter
    get() = ResponseLoadSnapshotChunkConverter

public fun ResponseApplySnapshotChunk.toAny(): Any = Any(
    "/pelveza.abci.ResponseApplySnapshotChunk",
    ResponseApplySnapshotChunkConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseApplySnapshotChunk> = ResponseApplySnapshotChunkConverter):
    ResponseApplySnapshotChunk {
    // Accepts only the ResponseApplySnapshotChunk URL.
    if (typeUrl != "/pelveza.abci.ResponseApplySnapshotChunk") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseApplySnapshotChunk.Companion.converter: ResponseApplySnapshotChunkConverter
    get() = ResponseApplySnapshotChunkConverter

public fun ResponsePrepareProposal.toAny(): Any = Any(
    "/pelveza.abci.ResponsePrepareProposal",
    ResponsePrepareProposalConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponsePrepareProposal> = ResponsePrepareProposalConverter):
    ResponsePrepareProposal {
    // Throws for the RequestPrepareProposal URL and every other URL that is not exactly this one.
    if (typeUrl != "/pelveza.abci.ResponsePrepareProposal") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponsePrepareProposal.Companion.converter: ResponsePrepareProposalConverter
    get() = ResponsePrepareProposalConverter

public fun ResponseProcessProposal.toAny(): Any = Any(
    "/pelveza.abci.ResponseProcessProposal",
    ResponseProcessProposalConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseProcessProposal> = ResponseProcessProposalConverter):
    ResponseProcessProposal {
    if (typeUrl != "/pelveza.abci.ResponseProcessProposal") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseProcessProposal.Companion.converter: ResponseProcessProposalConverter
    get() = ResponseProcessProposalConverter

public fun ResponseExtendVote.toAny(): Any = Any(
    "/pelveza.abci.ResponseExtendVote",
    ResponseExtendVoteConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseExtendVote> =
    ResponseExtendVoteConverter): ResponseExtendVote {
    // Exact match on the ResponseExtendVote URL is required.
    if (typeUrl != "/pelveza.abci.ResponseExtendVote") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseExtendVote.Companion.converter: ResponseExtendVoteConverter
    get() = ResponseExtendVoteConverter

public fun ResponseVerifyVoteExtension.toAny(): Any = Any(
    "/pelveza.abci.ResponseVerifyVoteExtension",
    ResponseVerifyVoteExtensionConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseVerifyVoteExtension> = ResponseVerifyVoteExtensionConverter):
    ResponseVerifyVoteExtension {
    // Rejects every URL except the ResponseVerifyVoteExtension one.
    if (typeUrl != "/pelveza.abci.ResponseVerifyVoteExtension") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseVerifyVoteExtension.Companion.converter: ResponseVerifyVoteExtensionConverter
    get() = ResponseVerifyVoteExtensionConverter

public fun ResponseFinalizeBlock.toAny(): Any = Any(
    "/pelveza.abci.ResponseFinalizeBlock",
    ResponseFinalizeBlockConverter.toByteArray(this)
)

public fun Any.parse(converter:
    ProtobufConverter<ResponseFinalizeBlock> = ResponseFinalizeBlockConverter):
    ResponseFinalizeBlock {
    // Only the ResponseFinalizeBlock URL passes. Callers unsure of the type should read typeUrl
    // first.
    if (typeUrl != "/pelveza.abci.ResponseFinalizeBlock") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseFinalizeBlock.Companion.converter: ResponseFinalizeBlockConverter
    get() = ResponseFinalizeBlockConverter

public fun ResponseLoadLatest.toAny(): Any = Any(
    "/pelveza.abci.ResponseLoadLatest",
    ResponseLoadLatestConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ResponseLoadLatest> =
    ResponseLoadLatestConverter): ResponseLoadLatest {
    // Exact comparison against the ResponseLoadLatest URL.
    if (typeUrl != "/pelveza.abci.ResponseLoadLatest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ResponseLoadLatest.Companion.converter: ResponseLoadLatestConverter
    get() = ResponseLoadLatestConverter

/**
 * Encodes with CommitInfoConverter and labels the bytes "/pelveza.abci.CommitInfo".
 */
public fun CommitInfo.toAny(): Any = Any(
    "/pelveza.abci.CommitInfo",
    CommitInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<CommitInfo> = CommitInfoConverter):
    CommitInfo {
    if (typeUrl != "/pelveza.abci.CommitInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val CommitInfo.Companion.converter: CommitInfoConverter
    get() = CommitInfoConverter

/**
 * LastCommitInfo has a URL of its own, so its Any is not accepted by the CommitInfo overload
 * above.
 */
public fun LastCommitInfo.toAny(): Any = Any(
    "/pelveza.abci.LastCommitInfo",
    LastCommitInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<LastCommitInfo> =
    LastCommitInfoConverter): LastCommitInfo {
    // Rejects the CommitInfo and ExtendedCommitInfo URLs as well as every other non-matching one.
    if (typeUrl != "/pelveza.abci.LastCommitInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val LastCommitInfo.Companion.converter: LastCommitInfoConverter
    get() = LastCommitInfoConverter

public fun ExtendedCommitInfo.toAny(): Any = Any(
    "/pelveza.abci.ExtendedCommitInfo",
    ExtendedCommitInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ExtendedCommitInfo> =
    ExtendedCommitInfoConverter): ExtendedCommitInfo {
    // Only the ExtendedCommitInfo URL passes.
    if (typeUrl != "/pelveza.abci.ExtendedCommitInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ExtendedCommitInfo.Companion.converter: ExtendedCommitInfoConverter
    get() = ExtendedCommitInfoConverter

public fun Event.toAny(): Any = Any(
    "/pelveza.abci.Event",
    EventConverter.toByteArray(this)
)

/**
 * Chosen by a ProtobufConverter<Event> argument such as Event.converter, and returns an Event
 * decoded from value.
 */
public fun Any.parse(converter: ProtobufConverter<Event> = EventConverter): Event {
    if (typeUrl != "/pelveza.abci.Event") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val Event.Companion.converter: EventConverter
    get() = EventConverter

public fun EventAttribute.toAny(): Any = Any(
    "/pelveza.abci.EventAttribute",
    EventAttributeConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<EventAttribute> =
    EventAttributeConverter): EventAttribute {
    // Throws for an Event Any: attributes wrapped on their own use "/pelveza.abci.EventAttribute",
    // not the Event URL.
    if (typeUrl != "/pelveza.abci.EventAttribute") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val EventAttribute.Companion.converter: EventAttributeConverter
    get() = EventAttributeConverter

public fun ExecTxResult.toAny(): Any = Any(
    "/pelveza.abci.ExecTxResult",
    ExecTxResultConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ExecTxResult> =
    ExecTxResultConverter): ExecTxResult {
    // Only the ExecTxResult URL passes. A TxResult Any throws here.
    if (typeUrl != "/pelveza.abci.ExecTxResult") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ExecTxResult.Companion.converter: ExecTxResultConverter
    get() = ExecTxResultConverter

public fun TxResult.toAny(): Any = Any(
    "/pelveza.abci.TxResult",
    TxResultConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<TxResult> = TxResultConverter): TxResult {
    // Exact match on "/pelveza.abci.TxResult" is required before decoding.
    if (typeUrl != "/pelveza.abci.TxResult") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val TxResult.Companion.converter: TxResultConverter
    get() = TxResultConverter

public fun TxRecord.toAny(): Any = Any(
    "/pelveza.abci.TxRecord",
    TxRecordConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<TxRecord> = TxRecordConverter): TxRecord {
    // Rejects anything but the TxRecord URL.
    if (typeUrl != "/pelveza.abci.TxRecord") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val TxRecord.Companion.converter: TxRecordConverter
    get() = TxRecordConverter

public fun BlockParams.toAny(): Any = Any(
    "/pelveza.abci.BlockParams",
    BlockParamsConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<BlockParams> =
    BlockParamsConverter): BlockParams {
    // BlockParams and ConsensusParams use separate URLs, so each Any parses only through its own
    // overload.
    if (typeUrl != "/pelveza.abci.BlockParams") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val BlockParams.Companion.converter: BlockParamsConverter
    get() = BlockParamsConverter

public fun ConsensusParams.toAny(): Any = Any(
    "/pelveza.abci.ConsensusParams",
    ConsensusParamsConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ConsensusParams> =
    ConsensusParamsConverter): ConsensusParams {
    if (typeUrl != "/pelveza.abci.ConsensusParams") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ConsensusParams.Companion.converter: ConsensusParamsConverter
    get() = ConsensusParamsConverter

public fun Validator.toAny(): Any = Any(
    "/pelveza.abci.Validator",
    ValidatorConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<Validator> = ValidatorConverter):
    Validator {
    // Accepts only "/pelveza.abci.Validator". A ValidatorUpdate Any fails this check.
    if (typeUrl != "/pelveza.abci.Validator") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val Validator.Companion.converter: ValidatorConverter
    get() = ValidatorConverter

public fun ValidatorUpdate.toAny(): Any = Any(
    "/pelveza.abci.ValidatorUpdate",
    ValidatorUpdateConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ValidatorUpdate> =
    ValidatorUpdateConverter): ValidatorUpdate {
    // Exact comparison against the ValidatorUpdate URL.
    if (typeUrl != "/pelveza.abci.ValidatorUpdate") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ValidatorUpdate.Companion.converter: ValidatorUpdateConverter
    get() = ValidatorUpdateConverter

public fun VoteInfo.toAny(): Any = Any(
    "/pelveza.abci.VoteInfo",
    VoteInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<VoteInfo> = VoteInfoConverter): VoteInfo {
    // Only the VoteInfo URL passes. An ExtendedVoteInfo Any throws here.
    if (typeUrl != "/pelveza.abci.VoteInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val VoteInfo.Companion.converter: VoteInfoConverter
    get() = VoteInfoConverter

public fun ExtendedVoteInfo.toAny(): Any = Any(
    "/pelveza.abci.ExtendedVoteInfo",
    ExtendedVoteInfoConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<ExtendedVoteInfo> =
    ExtendedVoteInfoConverter): ExtendedVoteInfo {
    if (typeUrl != "/pelveza.abci.ExtendedVoteInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val ExtendedVoteInfo.Companion.converter: ExtendedVoteInfoConverter
    get() = ExtendedVoteInfoConverter

public fun Misbehavior.toAny(): Any = Any(
    "/pelveza.abci.Misbehavior",
    MisbehaviorConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<Misbehavior> =
    MisbehaviorConverter): Misbehavior {
    // Throws before decoding for any URL other than the Misbehavior one.
    if (typeUrl != "/pelveza.abci.Misbehavior") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val Misbehavior.Companion.converter: MisbehaviorConverter
    get() = MisbehaviorConverter

public fun Evidence.toAny(): Any = Any(
    "/pelveza.abci.Evidence",
    EvidenceConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<Evidence> = EvidenceConverter): Evidence {
    // Exact match on "/pelveza.abci.Evidence" is required.
    if (typeUrl != "/pelveza.abci.Evidence") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val Evidence.Companion.converter: EvidenceConverter
    get() = EvidenceConverter

/**
 * The type_url keeps the "pelveza.abci" package prefix for EvmTxInfo, and parse requires that
 * same prefix.
 */
public fun EvmTxInfo.toAny(): Any = Any(
    "/pelveza.abci.EvmTxInfo",
    EvmTxInfoConverter.toByteArray(this)
)

/**
 * Decoding is delegated to the converter argument, so passing a converter other than
 * EvmTxInfoConverter changes how value is read, while the URL check stays the same.
 */
public fun Any.parse(converter: ProtobufConverter<EvmTxInfo> = EvmTxInfoConverter):
    EvmTxInfo {
    if (typeUrl != "/pelveza.abci.EvmTxInfo") error("Please check the type_url")
    return value.parseProtobuf(converter)
}

public val EvmTxInfo.Companion.converter: EvmTxInfoConverter
    get() = EvmTxInfoConverter

/**
 * Snapshot.toAny() produces the only kind of Any that the Snapshot overload below accepts.
 */
public fun Snapshot.toAny(): Any = Any(
    "/pelveza.abci.Snapshot",
    SnapshotConverter.toByteArray(this)
)

public fun Any.parse(converter: ProtobufConverter<Snapshot> = SnapshotConverter): Snapshot {
    // Throws IllegalStateException unless the URL is exactly "/pelveza.abci.Snapshot". The message
    // does not include the URL that was found.
    if (typeUrl != "/pelveza.abci.Snapshot") error("Please check the type_url")
    // Runs only after the check above passes, decoding value with the converter the caller
    // supplied.
    return value.parseProtobuf(converter)
}

/**
 * Returns the SnapshotConverter object on each read, so Snapshot.converter selects the Snapshot
 * parse overload.
 */
public val Snapshot.Companion.converter: SnapshotConverter
    get() = SnapshotConverter
