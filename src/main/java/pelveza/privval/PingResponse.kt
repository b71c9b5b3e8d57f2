/*
 * Kotlin form of the field-less privval PingResponse message. KotlinxSerializer hands
 * protobuf-converter encoders and decoders to PingResponseConverter and every other format to the
 * plugin-generated serializer.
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
 * PingResponse has no fields and is a plain class, so two instances compare equal only when they
 * are the same object.
 */
@Serializable(with = PingResponse.KotlinxSerializer::class)
@SerialName(PingResponse.TYPE_URL)
@ProtobufMessage(typeUrl = PingResponse.TYPE_URL)
class PingResponse(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the empty shape, used only as the fallback path.
     */
    @Serializer(forClass = PingResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PingResponse> {

        private val delegator: KSerializer<PingResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PingResponse) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PingResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PingResponse {
            // Only a ProtobufConverterDecoder reaches PingResponseConverter; other decoders go to
            // the generated serializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PingResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.PingResponse"
    }
}
