/*
 * Defines a protobuf message holding a height and a filename, and makes it serializable with
 * kotlinx.serialization. KotlinxSerializer checks the encoder or decoder it is given: protobuf
 * converter encoders and decoders go through FileRequestConverter, while any other format falls
 * back to the plugin-generated ReflectSerializer.
 */
package pelveza.dbsync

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
 * TYPE_URL is used both as the protobuf type URL and as the serial name, so the two identifiers
 * stay in step.
 */
@ProtobufMessage(typeUrl = FileRequest.TYPE_URL)
@Serializable(with = FileRequest.KotlinxSerializer::class)
@SerialName(FileRequest.TYPE_URL)
public data class FileRequest(
    @ProtobufIndex(1)
    public val height: ULong = 0uL,
    @ProtobufIndex(2)
    public val filename: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {
    // Plugin-generated serializer used for formats other than protobuf.
    @Serializer(forClass = FileRequest::class)
    private object ReflectSerializer

    public object KotlinxSerializer : KSerializer<FileRequest> {
        /**
         * Fallback serializer for every non-protobuf encoder and decoder.
         */
        private val delegator: KSerializer<FileRequest> = ReflectSerializer

        /**
         * The descriptor comes from the plugin-generated serializer, so both paths report the same
         * field layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileRequest) {
            // For example, a protobuf encode of FileRequest(height = 5uL, filename = "a") goes
            // through the converter; a non-protobuf encoder takes the fallback below.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(FileRequestConverter, value)
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileRequest {
            // The decoder mirrors serialize: protobuf decoders build the object from the
            // converter's message.
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(FileRequestConverter)
            }

            return delegator.deserialize(decoder)
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.dbsync.FileRequest"
    }
}
