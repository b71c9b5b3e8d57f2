/*
 * Wraps five state messages (ABCIResponses, ValidatorsInfo, ConsensusParamsInfo, Version, State)
 * in a google.protobuf.Any and unwraps them again. toAny serializes through the type's converter
 * singleton and tags the bytes with a fixed type URL. Each parse overload checks that same URL
 * before decoding the value bytes with the given converter. Which overload runs depends on the
 * type of converter passed. Each companion converter property exposes that singleton.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.state

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * The URL string here and the one checked in the matching parse must stay identical, or a round
 * trip fails.
 */
fun ABCIResponses.toAny(): Any = Any("/pelveza.state.ABCIResponses", ABCIResponsesConverter.toByteArray(this))
// Rejects an Any whose type_url names a different message
fun Any.parse(converter: ProtobufConverter<ABCIResponses> = ABCIResponsesConverter): ABCIResponses {
    // check throws IllegalStateException with this message on a mismatch, before any bytes are
    // decoded.
    check(typeUrl == "/pelveza.state.ABCIResponses") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}
/**
 * Lets callers write ABCIResponses.converter instead of naming the converter object.
 */
val ABCIResponses.Companion.converter: ABCIResponsesConverter get() = ABCIResponsesConverter


fun ValidatorsInfo.toAny(): Any = Any("/pelveza.state.ValidatorsInfo", ValidatorsInfoConverter.toByteArray(this))
fun Any.parse(converter: ProtobufConverter<ValidatorsInfo> = ValidatorsInfoConverter): ValidatorsInfo {
    // A ValidatorsInfo parse of an Any tagged "/pelveza.state.State" fails here.
    check(typeUrl == "/pelveza.state.ValidatorsInfo") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}
val ValidatorsInfo.Companion.converter: ValidatorsInfoConverter get() = ValidatorsInfoConverter


fun ConsensusParamsInfo.toAny(): Any = Any("/pelveza.state.ConsensusParamsInfo", ConsensusParamsInfoConverter.toByteArray(this))
fun Any.parse(converter: ProtobufConverter<ConsensusParamsInfo> = ConsensusParamsInfoConverter): ConsensusParamsInfo {
    check(typeUrl == "/pelveza.state.ConsensusParamsInfo") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}
val ConsensusParamsInfo.Companion.converter: ConsensusParamsInfoConverter get() = ConsensusParamsInfoConverter


fun Version.toAny(): Any = Any("/pelveza.state.Version", VersionConverter.toByteArray(this))
fun Any.parse(converter: ProtobufConverter<Version> = VersionConverter): Version {
    check(typeUrl == "/pelveza.state.Version") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}
val Version.Companion.converter: VersionConverter get() = VersionConverter


fun State.toAny(): Any = Any("/pelveza.state.State", StateConverter.toByteArray(this))
fun Any.parse(converter: ProtobufConverter<State> = StateConverter): State {
    check(typeUrl == "/pelveza.state.State") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}
val State.Companion.converter: StateConverter get() = StateConverter
