// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the decoder that a
// message's KotlinxSerializer hands to its converter.
package kr.jadekim.protobuf.kotlinx

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

import kr.jadekim.protobuf.converter.ProtobufConverter

class ProtobufConverterDecoder(
    private val bytes: ByteArray,
    override val serializersModule: SerializersModule = EmptySerializersModule(),
) : AbstractDecoder() {

    fun <T> deserialize(converter: ProtobufConverter<T>): T = converter.deserialize(bytes)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        throw SerializationException("${descriptor.serialName} is not a protobuf message")
}
