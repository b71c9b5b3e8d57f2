/*
 * Wraps each blocksync message type in a protobuf Any and unwraps it again. For each type, toAny
 * encodes the value with the companion's converter and tags the bytes with a fixed type URL. The
 * matching parse function compares the Any's URL with that same string before decoding, using a
 * converter that defaults to the companion's. An Any produced by toAny therefore always passes its
 * own type's check. Any other URL throws IllegalStateException instead of attempting to decode.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.blocksync

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The URL is a bare leading-slash path with no host, the exact form the parse functions compare
 * against.
 */
fun BlockRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.BlockRequest",
    value = BlockRequest.converter.toByteArray(this)
)

/**
 * Only an exact type URL match is accepted; a prefixed form such as
 * "type.googleapis.com/pelveza.blocksync.BlockRequest" fails the check and throws.
 */
fun Any.parse(converter: ProtobufConverter<BlockRequest> = BlockRequest.converter): BlockRequest {
    if (typeUrl == "/pelveza.blocksync.BlockRequest") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

/**
 * Each access returns the same BlockRequestConverter object, so toAny and the default parse
 * argument share one converter.
 */
val BlockRequest.Companion.converter
    get() = BlockRequestConverter

fun NoBlockResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.NoBlockResponse",
    value = NoBlockResponse.converter.toByteArray(this)
)

/**
 * A caller-supplied converter changes only how the bytes are decoded; the type URL check still
 * uses the fixed string.
 */
fun Any.parseNoBlockResponse(converter: ProtobufConverter<NoBlockResponse> = NoBlockResponse.converter): NoBlockResponse {
    if (typeUrl == "/pelveza.blocksync.NoBlockResponse") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

val NoBlockResponse.Companion.converter
    get() = NoBlockResponseConverter

fun BlockResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.BlockResponse",
    value = BlockResponse.converter.toByteArray(this)
)

fun Any.parseBlockResponse(converter: ProtobufConverter<BlockResponse> = BlockResponse.converter): BlockResponse {
    if (typeUrl == "/pelveza.blocksync.BlockResponse") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

/**
 * Both BlockResponse.toAny and the default argument of parseBlockResponse reach the converter
 * through this property.
 */
val BlockResponse.Companion.converter
    get() = BlockResponseConverter

fun StatusRequest.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.StatusRequest",
    value = StatusRequest.converter.toByteArray(this)
)

fun Any.parseStatusRequest(converter: ProtobufConverter<StatusRequest> = StatusRequest.converter): StatusRequest {
    if (typeUrl == "/pelveza.blocksync.StatusRequest") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

val StatusRequest.Companion.converter
    get() = StatusRequestConverter

fun StatusResponse.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.StatusResponse",
    value = StatusResponse.converter.toByteArray(this)
)

fun Any.parseStatusResponse(converter: ProtobufConverter<StatusResponse> = StatusResponse.converter): StatusResponse {
    if (typeUrl == "/pelveza.blocksync.StatusResponse") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

val StatusResponse.Companion.converter
    get() = StatusResponseConverter

/**
 * Message is wrapped the same way as the other types, under its own URL rather than the URL of
 * whatever it contains.
 */
fun Message.toAny(): Any = Any(
    typeUrl = "/pelveza.blocksync.Message",
    value = Message.converter.toByteArray(this)
)

/**
 * An Any tagged as another type, for example "/pelveza.blocksync.BlockResponse", throws here
 * rather than being read as a Message.
 */
fun Any.parseMessage(converter: ProtobufConverter<Message> = Message.converter): Message {
    if (typeUrl == "/pelveza.blocksync.Message") {
        return this.value.parseProtobuf(converter)
    } else {
        throw IllegalStateException("Please check the type_url")
    }
}

val Message.Companion.converter
    get() = MessageConverter
