/*
 * Defines the Kotlin-side PeerInfo message (peer id, address records, last connection time) and
 * its kotlinx.serialization support. KotlinxSerializer is the entry point: it hands protobuf
 * converter encoders and decoders to PeerInfoConverter and sends every other format to the private
 * ReflectSerializer. ReflectSerializer walks a hand-built three-element descriptor, writing only
 * fields that differ from their defaults unless the format asks for defaults. On reading, it fills
 * any missing field with the same default the constructor uses. The file suppresses visibility
 * checks and opts into internal API so it can use PluginGeneratedSerialDescriptor and
 * ArrayListSerializer directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.p2p

import google.protobuf.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = PeerInfo.KotlinxSerializer::class)
@SerialName(PeerInfo.TYPE_URL)
@ProtobufMessage(typeUrl = PeerInfo.TYPE_URL)
data class PeerInfo(
    @ProtobufIndex(1)
    val id: String = "",
    @ProtobufIndex(2)
    val addressInfo: List<PeerAddressInfo> = emptyList(),
    @ProtobufIndex(3)
    val lastConnected: Timestamp = Timestamp()
) : kr.jadekim.protobuf.type.ProtobufMessage {
    companion object {
        /**
         * Serves as both the descriptor's serial name and the message type URL; the annotations
         * and ReflectSerializer all read this one constant.
         */
        const val TYPE_URL = "/pelveza.p2p.PeerInfo"
    }
    object KotlinxSerializer : KSerializer<PeerInfo> {
        /**
         * The descriptor is borrowed from ReflectSerializer, so both paths report the same shape
         * to any format.
         */
        private val delegator = ReflectSerializer
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PeerInfo) {
            // Protobuf converter encoders get the whole object through PeerInfoConverter rather
            // than field by field.
            when(encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(PeerInfoConverter, value)
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PeerInfo = when(decoder) {
            is ProtobufConverterDecoder -> decoder.deserialize(PeerInfoConverter)
            else -> delegator.deserialize(decoder)
        }
    }
    private object ReflectSerializer : KSerializer<PeerInfo> {
        /**
         * Element indexes 0, 1 and 2 follow the order of the addElement calls and are the indexes
         * used below; the true flag marks each element optional, so input may omit it.
         */
        override val descriptor: SerialDescriptor =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(TYPE_URL, null, 3).apply {
                addElement("id", true)
                addElement("addressInfo", true)
                addElement("lastConnected", true)
            }

        override fun serialize(encoder: Encoder, value: PeerInfo) {
            val composite = encoder.beginStructure(descriptor)
            // An id equal to the constructor default is left out unless shouldEncodeElementDefault
            // returns true for element 0.
            if(composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
                composite.encodeStringElement(descriptor, 0, value.id)
            }
            // The list is written with ArrayListSerializer over PeerAddressInfo.KotlinxSerializer;
            // the unchecked cast only fits the generic signature of encodeSerializableElement.
            if(composite.shouldEncodeElementDefault(descriptor, 1) || value.addressInfo != kotlin.collections.emptyList<PeerAddressInfo>()) {
                @Suppress("UNCHECKED_CAST")
                composite.encodeSerializableElement(descriptor, 1, kotlinx.serialization.internal.ArrayListSerializer(PeerAddressInfo.KotlinxSerializer) as kotlinx.serialization.SerializationStrategy<kotlin.Any>, value.addressInfo)
            }
            // The check compares against a freshly built Timestamp(), so skipping depends on
            // Timestamp equality.
            if(composite.shouldEncodeElementDefault(descriptor, 2) || value.lastConnected != Timestamp()) {
                @Suppress("UNCHECKED_CAST")
                composite.encodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer as kotlinx.serialization.SerializationStrategy<kotlin.Any>, value.lastConnected)
            }
            composite.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): PeerInfo {
            var id: String? = null
            var addressInfo: List<PeerAddressInfo>? = null
            var lastConnected: Timestamp? = null
            val composite = decoder.beginStructure(descriptor)
            // Sequential mode reads all three elements in declaration order without asking for
            // indexes.
            if(composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0)
                addressInfo = composite.decodeSerializableElement(descriptor, 1, kotlinx.serialization.internal.ArrayListSerializer(PeerAddressInfo.KotlinxSerializer), addressInfo)
                lastConnected = composite.decodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer, lastConnected)
            } else {
                // Otherwise indexes arrive in any order until DECODE_DONE, and an index outside
                // 0..2 throws UnknownFieldException.
                loop@while(true) {
                    when(val index = composite.decodeElementIndex(descriptor)) {
                        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> id = composite.decodeStringElement(descriptor, index)
                        1 -> {
                            // The value decoded so far is passed as the previous value, so a
                            // repeated element is handed the earlier result.
                            addressInfo = composite.decodeSerializableElement(descriptor, 1, kotlinx.serialization.internal.ArrayListSerializer(PeerAddressInfo.KotlinxSerializer), addressInfo)
                        }
                        2 -> {
                            lastConnected = composite.decodeSerializableElement(descriptor, 2, Timestamp.KotlinxSerializer, lastConnected)
                        }
                        else -> throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
            composite.endStructure(descriptor)
            // A null means the element never appeared; for example, input carrying only element 2
            // yields the default id and an empty addressInfo list.
            return PeerInfo(
                id ?: "",
                addressInfo ?: kotlin.collections.emptyList<PeerAddressInfo>(),
                lastConnected ?: Timestamp()
            )
        }
    }

}
