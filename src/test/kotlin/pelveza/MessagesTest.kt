package pelveza

import com.google.protobuf.Message

import google.protobuf.Any

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.converter.parseProtobuf
import kr.jadekim.protobuf.kotlinx.ProtobufConverterFormat

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.MethodSource

class MessagesTest {

    companion object {
        @JvmStatic
        fun samples() = Samples.all()

        // A oneof case is a value class, which kotlinx JSON writes in its array form of polymorphism.
        private val json = Json { useArrayPolymorphism = true }
    }

    private fun Sample.kotlin() = converter.convert(java)

    private fun Sample.javaOf(value: kotlin.Any): Message = converter.convert(value)

    @Suppress("UNCHECKED_CAST")
    private fun Sample.serializer() = serializer(kotlinClass) as KSerializer<kotlin.Any>

    @ParameterizedTest
    @MethodSource("samples")
    fun `converts to the Kotlin class and back, and through the wire bytes`(sample: Sample) {
        val value = sample.kotlin()
        assertEquals(sample.kotlinClass, value.javaClass)
        assertEquals(sample.java, sample.javaOf(value))

        val bytes = sample.converter.toByteArray(value)
        assertArrayEquals(sample.java.toByteArray(), bytes)
        assertEquals(sample.java, sample.javaOf(bytes.parseProtobuf(sample.converter)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `the kotlinx binary format hands the converter the message`(sample: Sample) {
        val bytes = ProtobufConverterFormat.encodeToByteArray(sample.serializer(), sample.kotlin())
        assertArrayEquals(sample.java.toByteArray(), bytes)
        assertEquals(sample.java, sample.javaOf(ProtobufConverterFormat.decodeFromByteArray(sample.serializer(), bytes)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `kotlinx JSON encodes and decodes the message`(sample: Sample) {
        val text = json.encodeToString(sample.serializer(), sample.kotlin())
        assertEquals(sample.java, sample.javaOf(json.decodeFromString(sample.serializer(), text)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `packs into Any and refuses another type URL`(sample: Sample) {
        // The helpers of a proto file stand in its <File>_converter.kt; a package without one has none.
        val file = sample.java.descriptorForType.file
        val helpers = runCatching {
            Class.forName("${file.`package`}.${file.name.substringAfterLast('/').removeSuffix(".proto").replaceFirstChar { it.uppercase() }}_converterKt")
        }.getOrNull()?.methods ?: return
        val toAny = helpers.single { it.name == "toAny" && it.parameterTypes[0] == sample.kotlinClass }
        val parse = helpers.single { it.name.startsWith("parse") && it.parameterCount == 2 && it.returnType == sample.kotlinClass }

        val packed = toAny.invoke(null, sample.kotlin()) as Any
        assertEquals("/" + sample.java.descriptorForType.fullName, packed.typeUrl)
        assertEquals(sample.java, sample.javaOf(parse.invoke(null, packed, sample.converter)))

        val wrong = Any(packed.typeUrl + "X", packed.value)
        assertThrows<IllegalStateException> {
            try {
                parse.invoke(null, wrong, sample.converter)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}
