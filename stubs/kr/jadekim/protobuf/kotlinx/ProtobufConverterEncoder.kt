// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the encoder that a
// message's KotlinxSerializer hands to its converter.
package kr.jadekim.protobuf.kotlinx

import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

import kr.jadekim.protobuf.converter.ProtobufConverter

class ProtobufConverterEncoder(
    override val serializersModule: SerializersModule = EmptySerializersModule(),
) : AbstractEncoder() {

    var bytes: ByteArray = byteArrayOf()
        private set

    fun <T> serialize(converter: ProtobufConverter<T>, value: T) {
        bytes = converter.serialize(value)
    }
}
