@file:GeneratorVersion(version = "0.6.0")

package pelveza.consensus

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.MsgInfo]
 *
 * @return Google protobuf any of [pelveza.consensus.MsgInfo]
 * @see google.protobuf.Any
 */
fun MsgInfo.toAny(): Any = Any("/pelveza.consensus.MsgInfo", MsgInfoConverter.toByteArray(this))

/**
 * Helper function for ProtobufTypeMapper [pelveza.consensus.MsgInfo]
 *
 * @receiver [google.protobuf.Any]
 * @param converter [kr.jadekim.protobuf.converter.ProtobufConverter] of [pelveza.consensus.MsgInfo]
 * @return [pelveza.consensus.MsgInfo]
 * @exception kotlin.IllegalStateException If the type url is incorrect.
 */
fun Any.parse(converter: ProtobufConverter<MsgInfo> = MsgInfoConverter): MsgInfo = when (typeUrl) {
    "/pelveza.consensus.MsgInfo" -> value.parseProtobuf(converter)
    else -> throw IllegalStateException("Please check the type_url")
}

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.MsgInfo]
 *
 * @return ProtobufConverter of [pelveza.consensus.MsgInfo]
 */
inline val MsgInfo.Companion.converter: MsgInfoConverter get() = MsgInfoConverter

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.TimeoutInfo]
 *
 * @return Google protobuf any of [pelveza.consensus.TimeoutInfo]
 * @see google.protobuf.Any
 */
fun TimeoutInfo.toAny(): Any = Any("/pelveza.consensus.TimeoutInfo", TimeoutInfoConverter.toByteArray(this))

/**
 * Helper function for ProtobufTypeMapper [pelveza.consensus.TimeoutInfo]
 *
 * @receiver [google.protobuf.Any]
 * @param converter [kr.jadekim.protobuf.converter.ProtobufConverter] of [pelveza.consensus.TimeoutInfo]
 * @return [pelveza.consensus.TimeoutInfo]
 * @exception kotlin.IllegalStateException If the type url is incorrect.
 */
fun Any.parse(converter: ProtobufConverter<TimeoutInfo> = TimeoutInfoConverter): TimeoutInfo = when (typeUrl) {
    "/pelveza.consensus.TimeoutInfo" -> value.parseProtobuf(converter)
    else -> throw IllegalStateException("Please check the type_url")
}

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.TimeoutInfo]
 *
 * @return ProtobufConverter of [pelveza.consensus.TimeoutInfo]
 */
inline val TimeoutInfo.Companion.converter: TimeoutInfoConverter get() = TimeoutInfoConverter

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.EndHeight]
 *
 * @return Google protobuf any of [pelveza.consensus.EndHeight]
 * @see google.protobuf.Any
 */
fun EndHeight.toAny(): Any = Any("/pelveza.consensus.EndHeight", EndHeightConverter.toByteArray(this))

/**
 * Helper function for ProtobufTypeMapper [pelveza.consensus.EndHeight]
 *
 * @receiver [google.protobuf.Any]
 * @param converter [kr.jadekim.protobuf.converter.ProtobufConverter] of [pelveza.consensus.EndHeight]
 * @return [pelveza.consensus.EndHeight]
 * @exception kotlin.IllegalStateException If the type url is incorrect.
 */
fun Any.parse(converter: ProtobufConverter<EndHeight> = EndHeightConverter): EndHeight = when (typeUrl) {
    "/pelveza.consensus.EndHeight" -> value.parseProtobuf(converter)
    else -> throw IllegalStateException("Please check the type_url")
}

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.EndHeight]
 *
 * @return ProtobufConverter of [pelveza.consensus.EndHeight]
 */
inline val EndHeight.Companion.converter: EndHeightConverter get() = EndHeightConverter

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.WALMessage]
 *
 * @return Google protobuf any of [pelveza.consensus.WALMessage]
 * @see google.protobuf.Any
 */
fun WALMessage.toAny(): Any = Any("/pelveza.consensus.WALMessage", WALMessageConverter.toByteArray(this))

/**
 * Helper function for ProtobufTypeMapper [pelveza.consensus.WALMessage]
 *
 * @receiver [google.protobuf.Any]
 * @param converter [kr.jadekim.protobuf.converter.ProtobufConverter] of [pelveza.consensus.WALMessage]
 * @return [pelveza.consensus.WALMessage]
 * @exception kotlin.IllegalStateException If the type url is incorrect.
 */
fun Any.parse(converter: ProtobufConverter<WALMessage> = WALMessageConverter): WALMessage = when (typeUrl) {
    "/pelveza.consensus.WALMessage" -> value.parseProtobuf(converter)
    else -> throw IllegalStateException("Please check the type_url")
}

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.WALMessage]
 *
 * @return ProtobufConverter of [pelveza.consensus.WALMessage]
 */
inline val WALMessage.Companion.converter: WALMessageConverter get() = WALMessageConverter

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.TimedWALMessage]
 *
 * @return Google protobuf any of [pelveza.consensus.TimedWALMessage]
 * @see google.protobuf.Any
 */
fun TimedWALMessage.toAny(): Any = Any("/pelveza.consensus.TimedWALMessage", TimedWALMessageConverter.toByteArray(this))

/**
 * Helper function for ProtobufTypeMapper [pelveza.consensus.TimedWALMessage]
 *
 * @receiver [google.protobuf.Any]
 * @param converter [kr.jadekim.protobuf.converter.ProtobufConverter] of [pelveza.consensus.TimedWALMessage]
 * @return [pelveza.consensus.TimedWALMessage]
 * @exception kotlin.IllegalStateException If the type url is incorrect.
 */
fun Any.parse(converter: ProtobufConverter<TimedWALMessage> = TimedWALMessageConverter): TimedWALMessage = when (typeUrl) {
    "/pelveza.consensus.TimedWALMessage" -> value.parseProtobuf(converter)
    else -> throw IllegalStateException("Please check the type_url")
}

/**
 * Helper extension for ProtobufTypeMapper [pelveza.consensus.TimedWALMessage]
 *
 * @return ProtobufConverter of [pelveza.consensus.TimedWALMessage]
 */
inline val TimedWALMessage.Companion.converter: TimedWALMessageConverter get() = TimedWALMessageConverter
