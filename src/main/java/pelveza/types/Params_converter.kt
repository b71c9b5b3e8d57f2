/*
 * Converts each of nine consensus-parameter message types to and from a protobuf Any. Each type
 * gets three members: toAny serializes the value with that type's converter object and tags the
 * bytes with a fixed type URL; an Any.parse overload checks that URL and then decodes the bytes; a
 * companion converter property exposes the same converter object as parse's default. The parse
 * overloads differ only in the converter parameter's type, so the converter passed in chooses
 * which overload runs. A value survives toAny followed by the matching parse with that type's
 * converter.
 */
@file:GeneratorVersion(version = "0.6.0")
@file:Suppress("NOTHING_TO_INLINE")

package pelveza.types

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Inside with, this refers to the converter, so this@toAny is needed to reach the message being
 * wrapped; toByteArray then resolves on ConsensusParamsConverter.
 */
public inline fun ConsensusParams.toAny(): Any = with(ConsensusParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.ConsensusParams",
        value = toByteArray(this@toAny)
    )
}

/**
 * The Any must come from ConsensusParams.toAny or carry the same URL; the payload bytes are
 * decoded only after that check passes.
 */
public inline fun Any.parse(converter: ProtobufConverter<ConsensusParams> =
    ConsensusParams.converter): ConsensusParams {
    // The comparison is exact string equality, so an Any tagged "/pelveza.types.BlockParams" fails
    // here with IllegalStateException instead of being decoded as the wrong message.
    check(this.typeUrl == "/pelveza.types.ConsensusParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

/**
 * Returns the same object toAny uses, so the default converter in parse matches the encoder.
 */
public inline val ConsensusParams.Companion.converter: ConsensusParamsConverter
    get() = ConsensusParamsConverter

/**
 * Same encoding pattern as above, using BlockParamsConverter and the BlockParams URL.
 */
public inline fun BlockParams.toAny(): Any = with(BlockParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.BlockParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<BlockParams> =
    BlockParams.converter): BlockParams {
    // A mismatched URL throws before any bytes are read.
    check(this.typeUrl == "/pelveza.types.BlockParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val BlockParams.Companion.converter: BlockParamsConverter
    get() = BlockParamsConverter

public inline fun EvidenceParams.toAny(): Any = with(EvidenceParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.EvidenceParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<EvidenceParams> =
    EvidenceParams.converter): EvidenceParams {
    // As with the other overloads, an Any from a different message type is rejected here rather
    // than decoded.
    check(this.typeUrl == "/pelveza.types.EvidenceParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val EvidenceParams.Companion.converter: EvidenceParamsConverter
    get() = EvidenceParamsConverter

public inline fun ValidatorParams.toAny(): Any = with(ValidatorParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.ValidatorParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<ValidatorParams> =
    ValidatorParams.converter): ValidatorParams {
    // Throws IllegalStateException on any other URL, including another type from this file.
    check(this.typeUrl == "/pelveza.types.ValidatorParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val ValidatorParams.Companion.converter: ValidatorParamsConverter
    get() = ValidatorParamsConverter

public inline fun VersionParams.toAny(): Any = with(VersionParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.VersionParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<VersionParams> =
    VersionParams.converter): VersionParams {
    check(this.typeUrl == "/pelveza.types.VersionParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val VersionParams.Companion.converter: VersionParamsConverter
    get() = VersionParamsConverter

/**
 * The URL written here must stay identical to the one checked in the HashedParams parse overload
 * below, or round trips fail.
 */
public inline fun HashedParams.toAny(): Any = with(HashedParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.HashedParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<HashedParams> =
    HashedParams.converter): HashedParams {
    check(this.typeUrl == "/pelveza.types.HashedParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val HashedParams.Companion.converter: HashedParamsConverter
    get() = HashedParamsConverter

public inline fun SynchronyParams.toAny(): Any = with(SynchronyParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.SynchronyParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<SynchronyParams> =
    SynchronyParams.converter): SynchronyParams {
    // Decoding runs only after the URL matches "/pelveza.types.SynchronyParams".
    check(this.typeUrl == "/pelveza.types.SynchronyParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val SynchronyParams.Companion.converter: SynchronyParamsConverter
    get() = SynchronyParamsConverter

public inline fun TimeoutParams.toAny(): Any = with(TimeoutParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.TimeoutParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<TimeoutParams> =
    TimeoutParams.converter): TimeoutParams {
    check(this.typeUrl == "/pelveza.types.TimeoutParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public inline val TimeoutParams.Companion.converter: TimeoutParamsConverter
    get() = TimeoutParamsConverter

/**
 * Serializes with ABCIParamsConverter; the resulting Any is accepted only by the ABCIParams
 * overload of parse.
 */
public inline fun ABCIParams.toAny(): Any = with(ABCIParamsConverter) {
    Any(
        typeUrl = "/pelveza.types.ABCIParams",
        value = toByteArray(this@toAny)
    )
}

public inline fun Any.parse(converter: ProtobufConverter<ABCIParams> =
    ABCIParams.converter): ABCIParams {
    // Guards decoding of ABCIParams the same way as every other overload in this file.
    check(this.typeUrl == "/pelveza.types.ABCIParams") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

/**
 * Exposes ABCIParamsConverter so callers can pass it explicitly to select this parse overload.
 */
public inline val ABCIParams.Companion.converter: ABCIParamsConverter
    get() = ABCIParamsConverter
