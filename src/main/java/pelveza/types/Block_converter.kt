/*
 * Wraps a Block in a google.protobuf.Any under the type URL "/pelveza.types.Block", and unwraps it
 * again after checking that URL.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.types

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

fun Block.toAny(): Any = with(BlockConverter) {
    Any("/pelveza.types.Block", toByteArray(this@toAny))
}

fun Any.parse(converter: ProtobufConverter<Block> = BlockConverter): Block {
    // A mismatched type URL throws IllegalStateException before any bytes are parsed.
    check(this.typeUrl == "/pelveza.types.Block") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

val Block.Companion.converter: BlockConverter
    get() = BlockConverter
