// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: the binary format that
// hands ProtobufConverterEncoder and ProtobufConverterDecoder to a message's serializer.
package kr.jadekim.protobuf.kotlinx

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

open class ProtobufConverterFormat(
    override val serializersModule: SerializersModule = EmptySerializersModule(),
) : BinaryFormat {

    override fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray =
        ProtobufConverterEncoder(serializersModule).also { serializer.serialize(it, value) }.bytes

    override fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T =
        deserializer.deserialize(ProtobufConverterDecoder(bytes, serializersModule))

    companion object Default : ProtobufConverterFormat()
}
