/*
 * Runs every sample from Samples through each way a message can travel: the converter to the
 * Kotlin class and back, the converter's wire bytes, the kotlinx ProtobufConverterFormat, kotlinx
 * JSON, and packing into google.protobuf.Any through a file's helper functions. Each path ends by
 * turning the Kotlin value back into protobuf-java and comparing it with the original, so a field
 * lost or altered on the way fails. The JSON test also walks the JSON tree against the Java
 * descriptor, recursing through nested messages and oneof cases.
 */
package pelveza

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors.EnumValueDescriptor
import com.google.protobuf.Descriptors.FieldDescriptor
import com.google.protobuf.Message

import google.protobuf.Any

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
        fun samples() = Samples.all

        // A oneof case is a value class, which kotlinx JSON writes in its array form of polymorphism.
        private val json = Json { useArrayPolymorphism = true; encodeDefaults = true }

        /**
         * Drops underscores and case, so the proto name validator_set and the JSON key
         * validatorSet both become validatorset.
         */
        private fun key(name: String) = name.replace("_", "").lowercase()

        /** Each field of the Java message stands under its own name, with its own value, in the JSON. */
        private fun assertSameFields(java: Message, element: JsonElement, path: String) {
            val fields = element.jsonObject.mapKeys { key(it.key) }
            // Members of real oneofs are left to the loop below; a proto3 optional field has only
            // a synthetic oneof and is checked here.
            for (field in java.descriptorForType.fields.filter { it.realContainingOneof == null }) {
                val value = fields[key(field.name)] ?: throw AssertionError("$path.${field.name} is missing")
                if (field.isRepeated) {
                    val values = java.getField(field) as List<*>
                    // The sizes are compared first because zip stops at the shorter list and would
                    // let a missing element pass.
                    assertEquals(values.size, value.jsonArray.size, "$path.${field.name}")
                    values.zip(value.jsonArray).forEach { (v, e) -> assertSameValue(field, v!!, e, "$path.${field.name}") }
                } else {
                    assertSameValue(field, java.getField(field), value, "$path.${field.name}")
                }
            }
            for (oneof in java.descriptorForType.realOneofs) {
                // Samples sets one case of every real oneof, including in nested messages, so a
                // case is present here.
                val case = java.getOneofFieldDescriptor(oneof)!!
                // Array polymorphism writes the case as a two-element array: its serial name, then
                // its value.
                val (name, value) = fields.getValue(key(oneof.name)).jsonArray
                assertEquals(key(case.name), key(name.jsonPrimitive.content.substringAfterLast('.')), "$path.${oneof.name}")
                assertSameValue(case, java.getField(case), value, "$path.${case.name}")
            }
        }

        private fun assertSameValue(field: FieldDescriptor, value: kotlin.Any, element: JsonElement, path: String) {
            when (field.javaType!!) {
                FieldDescriptor.JavaType.MESSAGE -> assertSameFields(value as Message, element, path)
                FieldDescriptor.JavaType.BYTE_STRING ->
                    assertEquals((value as ByteString).toList(), element.jsonArray.map { it.jsonPrimitive.int.toByte() }, path)
                FieldDescriptor.JavaType.ENUM -> assertEquals((value as EnumValueDescriptor).name, element.jsonPrimitive.content, path)
                FieldDescriptor.JavaType.INT, FieldDescriptor.JavaType.LONG -> assertEquals(
                    when (field.type) {
                        // protobuf-java keeps unsigned fields in signed Int and Long, while the
                        // Kotlin side prints them unsigned. A Java uint32 of -2147483647 must
                        // therefore appear as 2147483649.
                        FieldDescriptor.Type.UINT32, FieldDescriptor.Type.FIXED32 -> Integer.toUnsignedString(value as Int)
                        FieldDescriptor.Type.UINT64, FieldDescriptor.Type.FIXED64 -> java.lang.Long.toUnsignedString(value as Long)
                        else -> value.toString()
                    },
                    element.jsonPrimitive.content, path,
                )
                else -> assertEquals(value.toString(), element.jsonPrimitive.content, path)
            }
        }
    }

    private fun Sample.kotlin() = converter.convert(java)

    private fun Sample.javaOf(value: kotlin.Any): Message = converter.convert(value)

    /**
     * Looks the serializer up by class, which for these messages resolves to each class's
     * KotlinxSerializer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Sample.serializer() = serializer(kotlinClass) as KSerializer<kotlin.Any>

    @ParameterizedTest
    @MethodSource("samples")
    fun `converts to the Kotlin class and back, and through the wire bytes`(sample: Sample) {
        val value = sample.kotlin()
        assertEquals(sample.kotlinClass, value.javaClass)
        assertEquals(sample.java, sample.javaOf(value))

        val bytes = sample.converter.toByteArray(value)
        // The converter must produce the same bytes as protobuf-java, not only bytes that parse to
        // an equal message.
        assertArrayEquals(sample.java.toByteArray(), bytes)
        assertEquals(sample.java, sample.javaOf(bytes.parseProtobuf(sample.converter)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `the kotlinx binary format hands the converter the message`(sample: Sample) {
        // Expected to take the converter branch of each KotlinxSerializer, so the bytes must again
        // match protobuf-java exactly.
        val bytes = ProtobufConverterFormat.encodeToByteArray(sample.serializer(), sample.kotlin())
        assertArrayEquals(sample.java.toByteArray(), bytes)
        assertEquals(sample.java, sample.javaOf(ProtobufConverterFormat.decodeFromByteArray(sample.serializer(), bytes)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `kotlinx JSON encodes and decodes the message`(sample: Sample) {
        val text = json.encodeToString(sample.serializer(), sample.kotlin())
        assertSameFields(sample.java, json.parseToJsonElement(text), sample.name)
        assertEquals(sample.java, sample.javaOf(json.decodeFromString(sample.serializer(), text)))
    }

    @ParameterizedTest
    @MethodSource("samples")
    fun `packs into Any and refuses another type URL`(sample: Sample) {
        // The helpers of a proto file stand in its <File>_converter.kt; a package without one has none.
        val file = sample.java.descriptorForType.file
        val helpers = runCatching {
            // Builds the helper class name from the file name; for example,
            // pelveza/types/validator.proto gives pelveza.types.Validator_converterKt. If no such
            // class loads, the test returns without checks.
            Class.forName("${file.`package`}.${file.name.substringAfterLast('/').removeSuffix(".proto").replaceFirstChar { it.uppercase() }}_converterKt")
        }.getOrNull()?.methods ?: return
        val toAny = helpers.single { it.name == "toAny" && it.parameterTypes[0] == sample.kotlinClass }
        val parse = helpers.single { it.name.startsWith("parse") && it.parameterCount == 2 && it.returnType == sample.kotlinClass }

        // Top-level Kotlin functions compile to static methods, so they are invoked with a null
        // receiver.
        val packed = toAny.invoke(null, sample.kotlin()) as Any
        assertEquals("/" + sample.java.descriptorForType.fullName, packed.typeUrl)
        assertEquals(sample.java, sample.javaOf(parse.invoke(null, packed, sample.converter)))

        val wrong = Any(packed.typeUrl + "X", packed.value)
        assertThrows<IllegalStateException> {
            // Reflection wraps what the helper throws in InvocationTargetException; rethrowing the
            // cause lets assertThrows see the IllegalStateException.
            try {
                parse.invoke(null, wrong, sample.converter)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}
