/*
 * Kotlin form of the field-less privval PingRequest message. KotlinxSerializer writes and reads
 * through PingRequestConverter for protobuf-converter encoders and decoders and through the
 * plugin-generated serializer for any other format.
 */
package pelveza.privval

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
 * With no fields and no data-class equality, two PingRequest instances are equal only when they
 * are the same object.
 */
@Serializable(with = PingRequest.KotlinxSerializer::class)
@SerialName(PingRequest.TYPE_URL)
@ProtobufMessage(typeUrl = PingRequest.TYPE_URL)
class PingRequest(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the empty shape, reached only through the fallback branches.
     */
    @Serializer(forClass = PingRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PingRequest> {

        private val delegator: KSerializer<PingRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PingRequest) {
            // The encoder's type alone decides between the converter and the generated serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PingRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PingRequest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PingRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.PingRequest"
    }
}
