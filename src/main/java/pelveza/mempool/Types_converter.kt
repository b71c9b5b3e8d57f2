/*
 * Packs Txs and Message into Any under fixed type URLs using their converter singletons, and
 * unpacks an Any after checking its URL, decoding with a caller-supplied or default converter.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.mempool

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

val Txs.Companion.converter: TxsConverter get() = TxsConverter

fun Txs.toAny(): Any = Any("/pelveza.mempool.Txs", TxsConverter.toByteArray(this))

/**
 * Rejects any Any whose typeUrl is not exactly "/pelveza.mempool.Txs", throwing
 * IllegalStateException before any bytes are decoded.
 */
fun Any.parse(converter: ProtobufConverter<Txs> = TxsConverter): Txs {
    if (typeUrl != "/pelveza.mempool.Txs") {
        error("Please check the type_url")
    }

    return value.parseProtobuf(converter)
}

val Message.Companion.converter: MessageConverter get() = MessageConverter

fun Message.toAny(): Any = Any("/pelveza.mempool.Message", MessageConverter.toByteArray(this))

/**
 * Both parse overloads erase to the same JVM signature, so this one gets a distinct name.
 */
@JvmName("parse_2")
fun Any.parse(converter: ProtobufConverter<Message> = MessageConverter): Message {
    // Same check as the Txs variant, against the Message URL.
    if (typeUrl != "/pelveza.mempool.Message") {
        error("Please check the type_url")
    }

    return value.parseProtobuf(converter)
}
