/*
 * Kotlin form of the field-less p2p PexRequest message. KotlinxSerializer sends protobuf-converter
 * encoders and decoders to PexRequestConverter and any other format to the plugin-generated
 * serializer.
 */
package pelveza.p2p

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
 * PexRequest has no fields and is a plain class, so two instances are equal only when they are the
 * same object.
 */
@Serializable(with = PexRequest.KotlinxSerializer::class)
@SerialName(PexRequest.TYPE_URL)
@ProtobufMessage(typeUrl = PexRequest.TYPE_URL)
class PexRequest(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the empty shape, used only as the fallback.
     */
    @Serializer(forClass = PexRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PexRequest> {

        private val delegator: KSerializer<PexRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PexRequest) {
            // The encoder's type alone decides which of the two paths runs.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PexRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PexRequest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PexRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PexRequest"
    }
}
