/*
 * Defines an empty request message and chooses its encoding path. When kotlinx.serialization uses
 * a ProtobufConverterEncoder or ProtobufConverterDecoder, the work goes to StatusRequestConverter.
 * Any other encoder or decoder falls back to the plugin-generated ReflectSerializer. TYPE_URL ties
 * the protobuf message annotation and the serial name to one string.
 */
package pelveza.blocksync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@ProtobufMessage(StatusRequest.TYPE_URL)
@Serializable(with = StatusRequest.KotlinxSerializer::class)
@SerialName(StatusRequest.TYPE_URL)
class StatusRequest : kr.jadekim.protobuf.type.ProtobufMessage {

    public companion object {
        public const val TYPE_URL: String = "/pelveza.blocksync.StatusRequest"
    }

    /**
     * The plugin generates this serializer's body. It is private, so callers reach it only through
     * KotlinxSerializer.
     */
    @Serializer(forClass = StatusRequest::class)
    private object ReflectSerializer : KSerializer<StatusRequest>

    // Protobuf encoders go through the converter; all other formats use the plugin-generated serializer.
    public object KotlinxSerializer : KSerializer<StatusRequest> {
        private val delegator: KSerializer<StatusRequest> = ReflectSerializer

        /**
         * Reusing the generated descriptor keeps the reported schema the same whichever path a
         * value takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: StatusRequest) {
            if (encoder is ProtobufConverterEncoder) encoder.serialize(StatusRequestConverter, value)
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): StatusRequest {
            return if (decoder is ProtobufConverterDecoder) decoder.deserialize(
                StatusRequestConverter
            )
            else delegator.deserialize(decoder)
        }
    }
}
