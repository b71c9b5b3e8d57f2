/*
 * Wraps a list of Evidence values so it can be written either as a protobuf message or through any
 * other kotlinx.serialization format. KotlinxSerializer is the entry point: it checks the encoder
 * or decoder it receives, sends protobuf converter ones to EvidenceListConverter, and sends every
 * other kind to the plugin-generated ReflectSerializer. Both paths report one descriptor, and
 * TYPE_URL names the type for serialization and for the protobuf message annotation.
 */
package pelveza.types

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

/**
 * The list defaults to empty, so EvidenceList() and a value decoded with no evidence entries
 * compare equal.
 */
@Serializable(with = EvidenceList.KotlinxSerializer::class)
@SerialName(EvidenceList.TYPE_URL)
@ProtobufMessage(typeUrl = EvidenceList.TYPE_URL)
data class EvidenceList(
    @ProtobufIndex(1)
    val evidence: List<Evidence> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Plugin-generated, property-by-property serializer; it is private, so outside code reaches it
     * only through KotlinxSerializer's fallback branches.
     */
    @Serializer(forClass = EvidenceList::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<EvidenceList> {

        private val delegator: KSerializer<EvidenceList> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EvidenceList) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EvidenceListConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EvidenceList {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EvidenceListConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.EvidenceList"
    }
}
