/*
 * Adds extension helpers that pack ValidatorSet, Validator and SimpleValidator into a
 * google.protobuf.Any tagged with a type URL, and unpack them again. Also adds companion accessors
 * for each converter. Unpacking checks the URL before it parses the bytes.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.types

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The type URL written here must match the string that parse checks, or round trips fail.
 */
fun ValidatorSet.toAny() =
    Any(
        "/pelveza.types.ValidatorSet",
        ValidatorSetConverter.toByteArray(this)
    )
fun Any.parse(converter: ProtobufConverter<pelveza.types.ValidatorSet> = ValidatorSetConverter): pelveza.types.ValidatorSet = run {
    // A mismatched type URL throws IllegalStateException before any bytes are parsed.
    check(typeUrl == "/pelveza.types.ValidatorSet") { "Please check the type_url" }

    value.parseProtobuf(converter)
}

val ValidatorSet.Companion.converter: ValidatorSetConverter
    get() = ValidatorSetConverter
fun Validator.toAny() =
    Any(
        "/pelveza.types.Validator",
        ValidatorConverter.toByteArray(this)
    )
/**
 * All three parse overloads erase to the same JVM signature, so each one after the first needs its
 * own JVM name.
 */
@JvmName("parseValidator")
fun Any.parse(converter: ProtobufConverter<pelveza.types.Validator> = ValidatorConverter): pelveza.types.Validator = run {
    check(typeUrl == "/pelveza.types.Validator") { "Please check the type_url" }

    value.parseProtobuf(converter)
}

val Validator.Companion.converter: ValidatorConverter
    get() = ValidatorConverter
fun SimpleValidator.toAny() =
    Any(
        "/pelveza.types.SimpleValidator",
        SimpleValidatorConverter.toByteArray(this)
    )
@JvmName("parseSimpleValidator")
fun Any.parse(converter: ProtobufConverter<pelveza.types.SimpleValidator> = SimpleValidatorConverter): pelveza.types.SimpleValidator = run {
    check(typeUrl == "/pelveza.types.SimpleValidator") { "Please check the type_url" }

    value.parseProtobuf(converter)
}

val SimpleValidator.Companion.converter: SimpleValidatorConverter
    get() = SimpleValidatorConverter
