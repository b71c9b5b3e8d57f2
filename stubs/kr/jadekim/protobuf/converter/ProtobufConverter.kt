// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: a converter between a
// Kotlin message and its protobuf wire bytes.
package kr.jadekim.protobuf.converter

interface ProtobufConverter<T> {

    fun serialize(obj: T): ByteArray

    fun deserialize(bytes: ByteArray): T

    fun toByteArray(obj: T): ByteArray = serialize(obj)
}

fun <T> ByteArray.parseProtobuf(converter: ProtobufConverter<T>): T = converter.deserialize(this)
