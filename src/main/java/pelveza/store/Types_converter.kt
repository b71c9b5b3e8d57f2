/*
 * Wraps a BlockStoreState in google.protobuf.Any and unwraps it again, tagged by a fixed type URL.
 * Packing serializes the value through BlockStoreStateConverter, and parsing checks the URL before
 * it decodes the bytes.
 */
@file:GeneratorVersion(version = "0.6.0")

package pelveza.store

import google.protobuf.Any
import kr.jadekim.protobuf.annotation.GeneratorVersion
import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.parseProtobuf

public fun BlockStoreState.toAny(): Any = Any(
    "/pelveza.store.BlockStoreState",
    with(BlockStoreStateConverter) { toByteArray(this@toAny) }
)

/**
 * Parse google.protobuf.Any.
 *
 * @return [BlockStoreState] object.
 */
public fun Any.parse(converter: ProtobufConverter<BlockStoreState> = BlockStoreStateConverter): BlockStoreState {
    // A mismatched type URL throws IllegalStateException before any bytes are decoded.
    check(this.typeUrl == "/pelveza.store.BlockStoreState") { "Please check the type_url" }
    return this.value.parseProtobuf(converter)
}

public val BlockStoreState.Companion.converter: BlockStoreStateConverter
    get() = BlockStoreStateConverter
