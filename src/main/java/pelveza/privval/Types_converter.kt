/*
 * Wraps each privval message type in a google.protobuf.Any and unwraps it again. For every type,
 * toAny serializes the value through that type's converter object and pairs the bytes with a fixed
 * type URL. parse checks an Any's type URL against the same string before decoding its bytes. A
 * companion extension property exposes the converter, and parse uses it as its default. The URL
 * written by toAny and the one demanded by parse must stay identical, or a round trip fails.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.privval

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The value bytes come from RemoteSignerErrorConverter.toByteArray. The type URL is a literal, not
 * taken from the class, so renaming the type or package leaves it unchanged.
 */
fun RemoteSignerError.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.RemoteSignerError",
    value = RemoteSignerErrorConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: RemoteSignerError> google.protobuf.Any.parse(converter: ProtobufConverter<T> = RemoteSignerError.converter as ProtobufConverter<T>): T {
    // The comparison is exact. An Any whose typeUrl is
    // "type.googleapis.com/pelveza.privval.RemoteSignerError" fails here even though its last
    // segment matches. error() throws IllegalStateException rather than returning null.
    if (typeUrl != "/pelveza.privval.RemoteSignerError") error("Please check the type_url")
    // Decoding starts only after the URL check passes, so this function never hands bytes labelled
    // as another message type to this converter.
    return value.parseProtobuf(converter)
}
/**
 * Exposes the converter object through the companion; the parse default argument above reads this
 * property.
 */
val RemoteSignerError.Companion.converter: RemoteSignerErrorConverter
    get() = RemoteSignerErrorConverter

/**
 * Each block from here down to AuthSigMessage repeats the same wrap, check and converter pattern;
 * only the type, the converter and the URL string change.
 */
fun PubKeyRequest.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.PubKeyRequest",
    value = PubKeyRequestConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: PubKeyRequest> google.protobuf.Any.parse(converter: ProtobufConverter<T> = PubKeyRequest.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.PubKeyRequest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val PubKeyRequest.Companion.converter: PubKeyRequestConverter
    get() = PubKeyRequestConverter

fun PubKeyResponse.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.PubKeyResponse",
    value = PubKeyResponseConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: PubKeyResponse> google.protobuf.Any.parse(converter: ProtobufConverter<T> = PubKeyResponse.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.PubKeyResponse") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val PubKeyResponse.Companion.converter: PubKeyResponseConverter
    get() = PubKeyResponseConverter

fun SignVoteRequest.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.SignVoteRequest",
    value = SignVoteRequestConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: SignVoteRequest> google.protobuf.Any.parse(converter: ProtobufConverter<T> = SignVoteRequest.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.SignVoteRequest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val SignVoteRequest.Companion.converter: SignVoteRequestConverter
    get() = SignVoteRequestConverter

fun SignedVoteResponse.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.SignedVoteResponse",
    value = SignedVoteResponseConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: SignedVoteResponse> google.protobuf.Any.parse(converter: ProtobufConverter<T> = SignedVoteResponse.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.SignedVoteResponse") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val SignedVoteResponse.Companion.converter: SignedVoteResponseConverter
    get() = SignedVoteResponseConverter

fun SignProposalRequest.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.SignProposalRequest",
    value = SignProposalRequestConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: SignProposalRequest> google.protobuf.Any.parse(converter: ProtobufConverter<T> = SignProposalRequest.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.SignProposalRequest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val SignProposalRequest.Companion.converter: SignProposalRequestConverter
    get() = SignProposalRequestConverter

fun SignedProposalResponse.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.SignedProposalResponse",
    value = SignedProposalResponseConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: SignedProposalResponse> google.protobuf.Any.parse(converter: ProtobufConverter<T> = SignedProposalResponse.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.SignedProposalResponse") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val SignedProposalResponse.Companion.converter: SignedProposalResponseConverter
    get() = SignedProposalResponseConverter

fun PingRequest.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.PingRequest",
    value = PingRequestConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: PingRequest> google.protobuf.Any.parse(converter: ProtobufConverter<T> = PingRequest.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.PingRequest") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val PingRequest.Companion.converter: PingRequestConverter
    get() = PingRequestConverter

fun PingResponse.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.PingResponse",
    value = PingResponseConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: PingResponse> google.protobuf.Any.parse(converter: ProtobufConverter<T> = PingResponse.converter as ProtobufConverter<T>): T {
    if (typeUrl != "/pelveza.privval.PingResponse") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val PingResponse.Companion.converter: PingResponseConverter
    get() = PingResponseConverter

/**
 * A Message is wrapped under its own URL. An Any built here therefore cannot be read with parse
 * for any of the request or response types above, and the reverse also holds.
 */
fun Message.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.Message",
    value = MessageConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: Message> google.protobuf.Any.parse(converter: ProtobufConverter<T> = Message.converter as ProtobufConverter<T>): T {
    // For example, an Any from PingRequest.toAny carries "/pelveza.privval.PingRequest", so
    // parse<Message>() on it throws at this check.
    if (typeUrl != "/pelveza.privval.Message") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
val Message.Companion.converter: MessageConverter
    get() = MessageConverter

fun AuthSigMessage.toAny(): google.protobuf.Any = google.protobuf.Any(
    typeUrl = "/pelveza.privval.AuthSigMessage",
    value = AuthSigMessageConverter.toByteArray(this)
)

@Suppress("UNCHECKED_CAST")
inline fun <reified T: AuthSigMessage> google.protobuf.Any.parse(converter: ProtobufConverter<T> = AuthSigMessage.converter as ProtobufConverter<T>): T {
    // Any change to this literal must also be made in the toAny above it, or AuthSigMessage values
    // wrapped there will no longer parse.
    if (typeUrl != "/pelveza.privval.AuthSigMessage") error("Please check the type_url")
    return value.parseProtobuf(converter)
}
/**
 * Like the other converter properties, this getter returns the same object each time and never
 * creates a new converter.
 */
val AuthSigMessage.Companion.converter: AuthSigMessageConverter
    get() = AuthSigMessageConverter
