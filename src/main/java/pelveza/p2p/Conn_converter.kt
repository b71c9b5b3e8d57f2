/*
 * Wraps each p2p message type in a google.protobuf.Any tagged with its type URL, and unwraps it
 * again after checking that URL, using the type's singleton converter for the bytes. Each type
 * gets the same three pieces: toAny, an Any.parse overload and a companion converter property.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.p2p

import google.protobuf.Any

import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

// PacketPing

public fun PacketPing.toAny(): Any {
    // Inside with, `this` is the converter, so this@toAny names the message being serialized.
    return with(PacketPingConverter) {
        Any(
            typeUrl = "/pelveza.p2p.PacketPing",
            value = toByteArray(this@toAny)
        )
    }
}

/**
 * Every parse here shares the receiver Any, so a call must pass the converter explicitly to let
 * the compiler pick this overload, e.g. any.parse(PacketPing.converter).
 */
public fun Any.parse(converter: ProtobufConverter<PacketPing> = PacketPing.converter): PacketPing {
    // A mismatched URL, such as one produced by PacketPong.toAny(), throws IllegalStateException
    // before any bytes are decoded.
    check(typeUrl == "/pelveza.p2p.PacketPing") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}

/**
 * Returns the same singleton object on every access.
 */
val PacketPing.Companion.converter: PacketPingConverter get() = PacketPingConverter

// PacketPong

public fun PacketPong.toAny(): Any {
    return with(PacketPongConverter) {
        Any(
            typeUrl = "/pelveza.p2p.PacketPong",
            value = toByteArray(this@toAny)
        )
    }
}

public fun Any.parse(converter: ProtobufConverter<PacketPong> = PacketPong.converter): PacketPong {
    check(typeUrl == "/pelveza.p2p.PacketPong") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}

val PacketPong.Companion.converter: PacketPongConverter get() = PacketPongConverter

// PacketMsg

public fun PacketMsg.toAny(): Any {
    return with(PacketMsgConverter) {
        Any(
            typeUrl = "/pelveza.p2p.PacketMsg",
            value = toByteArray(this@toAny)
        )
    }
}

public fun Any.parse(converter: ProtobufConverter<PacketMsg> = PacketMsg.converter): PacketMsg {
    check(typeUrl == "/pelveza.p2p.PacketMsg") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}

val PacketMsg.Companion.converter: PacketMsgConverter get() = PacketMsgConverter

// Packet

public fun Packet.toAny(): Any {
    return with(PacketConverter) {
        Any(
            typeUrl = "/pelveza.p2p.Packet",
            value = toByteArray(this@toAny)
        )
    }
}

public fun Any.parse(converter: ProtobufConverter<Packet> = Packet.converter): Packet {
    check(typeUrl == "/pelveza.p2p.Packet") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}

val Packet.Companion.converter: PacketConverter get() = PacketConverter

// AuthSigMessage

public fun AuthSigMessage.toAny(): Any {
    return with(AuthSigMessageConverter) {
        Any(
            typeUrl = "/pelveza.p2p.AuthSigMessage",
            value = toByteArray(this@toAny)
        )
    }
}

public fun Any.parse(converter: ProtobufConverter<AuthSigMessage> = AuthSigMessage.converter): AuthSigMessage {
    // The URL must match exactly, including the leading slash.
    check(typeUrl == "/pelveza.p2p.AuthSigMessage") { "Please check the type_url" }
    return value.parseProtobuf(converter)
}

/**
 * Provides AuthSigMessage.converter, the default used by the parse above.
 */
val AuthSigMessage.Companion.converter: AuthSigMessageConverter get() = AuthSigMessageConverter
