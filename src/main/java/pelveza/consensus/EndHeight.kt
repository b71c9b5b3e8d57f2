/*
 * Models a protobuf message holding a single height and serializes it two ways: under a protobuf
 * converter encoder or decoder the work goes to EndHeightConverter, and under any other format it
 * goes to a field serializer generated by the kotlinx plugin. Both paths report the same
 * descriptor, and TYPE_URL supplies both the serial name and the protobuf type URL.
 */
package pelveza.consensus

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

@Serializable(with = EndHeight.KotlinxSerializer::class)
@SerialName(EndHeight.TYPE_URL)
@ProtobufMessage(typeUrl = EndHeight.TYPE_URL)
data class EndHeight(
    @ProtobufIndex(1)
    val height: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the kotlinx plugin from the constructor properties; being private, it is
     * reached only as KotlinxSerializer's delegator.
     */
    @Serializer(forClass = EndHeight::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<EndHeight> {

        private val delegator: KSerializer<EndHeight> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EndHeight) {
            // Only a ProtobufConverterEncoder takes the converter path; a JSON or other encoder
            // writes the height field through the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EndHeightConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EndHeight {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EndHeightConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.EndHeight"
    }
}
