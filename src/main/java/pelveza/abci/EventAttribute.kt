/*
 * Stores an event attribute as raw key and value bytes plus an index flag, at protobuf fields 1 to
 * 3. The defaults are empty arrays and false. The serializer sends protobuf converter encoders and
 * decoders to EventAttributeConverter, and everything else through the plugin-generated serializer
 * built from the three properties.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = EventAttribute.KotlinxSerializer::class)
@SerialName(EventAttribute.TYPE_URL)
@ProtobufMessage(typeUrl = EventAttribute.TYPE_URL)
data class EventAttribute(
    @ProtobufIndex(1)
    val key: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val value: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val index: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Kept apart from KotlinxSerializer; if the fallback used EventAttribute's bound serializer,
     * it would call back into itself.
     */
    @Serializer(forClass = EventAttribute::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<EventAttribute> {

        private val delegator: KSerializer<EventAttribute> = ReflectSerializer

        /**
         * Taken from the generated serializer, so descriptor-driven formats see key, value and
         * index by name.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventAttribute) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EventAttributeConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EventAttribute {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EventAttributeConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.EventAttribute"
    }
}
