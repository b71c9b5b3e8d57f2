/*
 * Holds a block height and base, both defaulting to 0, and routes serialization the same way
 * StatusRequest does. ProtobufConverterEncoder and ProtobufConverterDecoder go through
 * StatusResponseConverter, and all other formats use the plugin-generated ReflectSerializer.
 * ProtobufIndex marks height as field 1 and base as field 2.
 */
package pelveza.blocksync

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

@ProtobufMessage(StatusResponse.TYPE_URL)
@Serializable(with = StatusResponse.KotlinxSerializer::class)
@SerialName(StatusResponse.TYPE_URL)
public data class StatusResponse(
    @ProtobufIndex(1)
    public val height: Long = 0L,
    @ProtobufIndex(2)
    public val base: Long = 0L
) : kr.jadekim.protobuf.type.ProtobufMessage {

    public companion object {
        public const val TYPE_URL: String = "/pelveza.blocksync.StatusResponse"
    }

    // Protobuf encoders go through the converter; all other formats use the plugin-generated serializer.
    public object KotlinxSerializer : KSerializer<StatusResponse> {
        /**
         * Delegating keeps the descriptor and non-protobuf encoding identical to what the plugin
         * generates for the class.
         */
        private val delegator: KSerializer<StatusResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: StatusResponse) {
            // For example, StatusResponse(5, 2) goes to StatusResponseConverter, which copies
            // height 5 and base 2 into the protobuf builder.
            if (encoder is ProtobufConverterEncoder) encoder.serialize(StatusResponseConverter, value)
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): StatusResponse {
            return if (decoder is ProtobufConverterDecoder) decoder.deserialize(
                StatusResponseConverter
            )
            else delegator.deserialize(decoder)
        }
    }

    /**
     * The plugin generates this body, and it is private so it is reached only through
     * KotlinxSerializer.
     */
    @Serializer(forClass = StatusResponse::class)
    private object ReflectSerializer : KSerializer<StatusResponse>
}
