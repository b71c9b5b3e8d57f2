/*
 * Defines the LightBlockResponse message, which holds one LightBlock, along with its kotlinx
 * serializers. KotlinxSerializer is the public entry point. If the encoder or decoder is the
 * protobuf converter variant, it hands the whole message to LightBlockResponseConverter. Otherwise
 * it falls back to the private ReflectSerializer, which reads and writes the single element by
 * index. On the ReflectSerializer path, a missing lightBlock is treated as a default LightBlock().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.dbsync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

import pelveza.types.LightBlock

@Serializable(with = LightBlockResponse.KotlinxSerializer::class)
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
@ProtobufMessage(typeUrl = LightBlockResponse.TYPE_URL)
@SerialName(LightBlockResponse.TYPE_URL)
data class LightBlockResponse(
    @ProtobufIndex(1)
    val lightBlock: LightBlock = LightBlock(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = LightBlockResponse::class)
    private object ReflectSerializer : KSerializer<LightBlockResponse> {
        /**
         * The serial name repeats TYPE_URL's text, and the one element is marked optional, so
         * decoders accept input that omits it.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("/pelveza.dbsync.LightBlockResponse", null, 1).also {
            it.addElement("lightBlock", true)
        }

        override fun deserialize(decoder: Decoder): LightBlockResponse {
            // Bit 0 of flags records whether element 0 was read, so a missing field can be filled
            // with its default after decoding.
            var flags = 0
            var lightBlock: LightBlock? = null

            val decoder = decoder.beginStructure(descriptor)

            // In sequential mode the format supplies elements in order without indexes, so element
            // 0 is read directly.
            if (decoder.decodeSequentially()) {
                lightBlock = decoder.decodeSerializableElement(descriptor, 0, LightBlock.KotlinxSerializer, lightBlock)
                flags = flags or 0x00000001
            } else {
                @Suppress("NAME_SHADOWING")
                var loop = true

                while (loop) {
                    // Indexes arrive one at a time until DECODE_DONE, and any index other than 0
                    // is rejected with UnknownFieldException.
                    when (val index = decoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            lightBlock = decoder.decodeSerializableElement(descriptor, 0, LightBlock.KotlinxSerializer, lightBlock)
                            flags = flags or 0x00000001
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            decoder.endStructure(descriptor)

            // Example: empty input leaves flags at 0, so lightBlock becomes LightBlock() and the
            // !! below cannot fail.
            if (flags and 0x00000001 == 0) lightBlock = LightBlock()

            return LightBlockResponse(
                lightBlock = lightBlock!!,
            )
        }

        override fun serialize(encoder: Encoder, value: LightBlockResponse) {
            val encoder = encoder.beginStructure(descriptor)
            // Element 0 is written only when the format asks for defaults or the value differs
            // from LightBlock(), so a default block is normally omitted.
            if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.lightBlock != LightBlock()) encoder.encodeSerializableElement(descriptor, 0, LightBlock.KotlinxSerializer, value.lightBlock)
            encoder.endStructure(descriptor)
        }
    }

    /**
     * Takes its descriptor from ReflectSerializer by delegation and overrides only serialize and
     * deserialize to choose the path.
     */
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    object KotlinxSerializer : KSerializer<LightBlockResponse> by ReflectSerializer {

        override fun serialize(encoder: Encoder, value: LightBlockResponse) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(LightBlockResponseConverter, value)
            }
            else {
                ReflectSerializer.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): LightBlockResponse {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(LightBlockResponseConverter)
            }
            else {
                ReflectSerializer.deserialize(decoder)
            }
        }

    }

    companion object {

        /**
         * Shared by the ProtobufMessage annotation and the SerialName annotation on the class.
         */
        const val TYPE_URL = "/pelveza.dbsync.LightBlockResponse"

    }

}
