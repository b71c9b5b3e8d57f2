/*
 * Checks the generated registries against the messages of the files in Samples. TypeRegistry must
 * map each type URL to its annotated Kotlin class, and JvmTypeRegistry must map it to the matching
 * protobuf-java descriptor. SerializersModules must hand kotlinx JSON each message's own
 * serializer for a round trip.
 */
package pelveza

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufMessage

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class RegistriesTest {

    /**
     * Only the top-level message types of each file, each prefixed with a slash.
     */
    private val messages = Samples.files.flatMap { it.messageTypes }.map { "/" + it.fullName }.toSet()

    @Test
    fun `TypeRegistry maps every type URL to the Kotlin class of that type URL`() {
        // Comparing whole key sets fails on a missing or an extra type URL alike.
        assertEquals(messages, TypeRegistry.messages.keys)
        for ((url, type) in TypeRegistry.messages) {
            assertEquals(url, type.java.getAnnotation(ProtobufMessage::class.java).typeUrl, type.java.name)
        }
    }

    @Test
    fun `JvmTypeRegistry maps every type URL to the descriptor of that name`() {
        assertEquals(messages, JvmTypeRegistry.messages.keys)
        for ((url, descriptor) in JvmTypeRegistry.messages) {
            assertEquals(url.removePrefix("/"), descriptor.fullName)
            assertEquals(descriptor, JvmTypeRegistry.registry.find(descriptor.fullName))
        }
    }

    @Test
    fun `SerializersModules serves the contextual serializer of every message to kotlinx JSON`() {
        val json = Json { serializersModule = SerializersModules.messages; useArrayPolymorphism = true }
        for (sample in Samples.all) {
            // The contextual serializer must be the very instance serializer() returns; a null
            // lookup fails there before the !! below.
            @Suppress("UNCHECKED_CAST")
            val serializer = json.serializersModule.getContextual(sample.kotlinClass.kotlin) as KSerializer<Any>?
            assertSame(serializer(sample.kotlinClass), serializer, sample.name)
            val text = json.encodeToString(serializer!!, sample.converter.convert(sample.java))
            assertEquals(sample.java, sample.converter.convert(json.decodeFromString(serializer, text)), sample.name)
        }
    }
}
