/*
 * Packs each dbsync message type into a protobuf Any and unpacks it again, using the converter
 * object reached through each type's companion. toAny serializes the message with that converter
 * and tags the bytes with the type URL "/pelveza.dbsync.<Name>". parse compares the Any's type URL
 * with the same string and decodes the value with the supplied converter, which defaults to the
 * companion's converter. On a mismatch it throws through error() and does not decode.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.dbsync

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Inside with, the receiver is the converter, so this@toAny is needed to pass the message itself
 * to toByteArray; the resulting bytes become the Any value under the Message type URL.
 */
public fun Message.toAny(): Any =
    Any("/pelveza.dbsync.Message", with(Message.getConverter()) { toByteArray(this@toAny) })

/**
 * The type URL must match the string exactly, so an Any tagged
 * "type.googleapis.com/pelveza.dbsync.Message" fails the check, and error throws
 * IllegalStateException.
 */
public fun Any.parse(converter: ProtobufConverter<Message> = Message.getConverter()): Message =
        if (this.typeUrl == "/pelveza.dbsync.Message") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

/**
 * Gives the Message companion access to the MessageConverter object, which toAny and parse use by
 * default.
 */
public fun Message.Companion.getConverter(): MessageConverter = MessageConverter

public fun MetadataRequest.toAny(): Any =
    Any("/pelveza.dbsync.MetadataRequest", with(MetadataRequest.getConverter()) { toByteArray(this@toAny) })

/**
 * Shares its name and Any receiver with the other parse functions, so only the converter
 * parameter's type selects this overload; call it with an explicit converter, because parse() with
 * no arguments matches every overload.
 */
public fun Any.parse(
    converter: ProtobufConverter<MetadataRequest> = MetadataRequest.getConverter()
): MetadataRequest = if (this.typeUrl == "/pelveza.dbsync.MetadataRequest")
        this.value.parseProtobuf(converter) else error("Please check the type_url")

public fun MetadataRequest.Companion.getConverter(): MetadataRequestConverter =
        MetadataRequestConverter

public fun MetadataResponse.toAny(): Any =
    Any("/pelveza.dbsync.MetadataResponse", with(MetadataResponse.getConverter()) { toByteArray(this@toAny) })

public fun Any.parse(converter: ProtobufConverter<MetadataResponse> =
        MetadataResponse.getConverter()): MetadataResponse = if (this.typeUrl ==
        "/pelveza.dbsync.MetadataResponse") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun MetadataResponse.Companion.getConverter(): MetadataResponseConverter =
        MetadataResponseConverter

/**
 * Follows the same pattern as Message: serialize with the companion's converter and tag the bytes
 * with the fully qualified message name.
 */
public fun FileRequest.toAny(): Any =
    Any("/pelveza.dbsync.FileRequest", with(FileRequest.getConverter()) { toByteArray(this@toAny) })

public fun Any.parse(converter: ProtobufConverter<FileRequest> =
        FileRequest.getConverter()): FileRequest = if (this.typeUrl ==
        "/pelveza.dbsync.FileRequest") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun FileRequest.Companion.getConverter(): FileRequestConverter = FileRequestConverter

public fun FileResponse.toAny(): Any =
    Any("/pelveza.dbsync.FileResponse", with(FileResponse.getConverter()) { toByteArray(this@toAny) })

public fun Any.parse(converter: ProtobufConverter<FileResponse> =
        FileResponse.getConverter()): FileResponse = if (this.typeUrl ==
        "/pelveza.dbsync.FileResponse") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun FileResponse.Companion.getConverter(): FileResponseConverter = FileResponseConverter

public fun LightBlockRequest.toAny(): Any =
    Any("/pelveza.dbsync.LightBlockRequest", with(LightBlockRequest.getConverter()) { toByteArray(this@toAny) })

/**
 * Passing a different ProtobufConverter<LightBlockRequest> changes how the bytes are decoded but
 * not the type URL that is checked.
 */
public fun Any.parse(converter: ProtobufConverter<LightBlockRequest> =
    LightBlockRequest.getConverter()): LightBlockRequest = if (this.typeUrl ==
        "/pelveza.dbsync.LightBlockRequest") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun LightBlockRequest.Companion.getConverter(): LightBlockRequestConverter =
        LightBlockRequestConverter

public fun LightBlockResponse.toAny(): Any =
    Any(
        "/pelveza.dbsync.LightBlockResponse",
        with(LightBlockResponse.getConverter()) { toByteArray(this@toAny) })

public fun Any.parse(converter: ProtobufConverter<LightBlockResponse> =
    LightBlockResponse.getConverter()): LightBlockResponse = if (this.typeUrl ==
        "/pelveza.dbsync.LightBlockResponse") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun LightBlockResponse.Companion.getConverter(): LightBlockResponseConverter =
        LightBlockResponseConverter

public fun ParamsRequest.toAny(): Any =
        Any("/pelveza.dbsync.ParamsRequest", with(ParamsRequest.getConverter()) { toByteArray(this@toAny) })

public fun Any.parse(converter: ProtobufConverter<ParamsRequest> =
        ParamsRequest.getConverter()): ParamsRequest = if (this.typeUrl ==
        "/pelveza.dbsync.ParamsRequest") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun ParamsRequest.Companion.getConverter(): ParamsRequestConverter =
        ParamsRequestConverter

public fun ParamsResponse.toAny(): Any =
        Any("/pelveza.dbsync.ParamsResponse", with(ParamsResponse.getConverter()) { toByteArray(this@toAny) })

/**
 * As with every parse here, a wrong type URL counts as a caller error and throws rather than
 * returning null.
 */
public fun Any.parse(converter: ProtobufConverter<ParamsResponse> =
        ParamsResponse.getConverter()): ParamsResponse = if (this.typeUrl ==
        "/pelveza.dbsync.ParamsResponse") this.value.parseProtobuf(converter) else
        error("Please check the type_url")

public fun ParamsResponse.Companion.getConverter(): ParamsResponseConverter =
        ParamsResponseConverter
