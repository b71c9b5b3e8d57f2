/*
 * Holds a snapshot's height, format, chunk count, hash and metadata, and gives
 * kotlinx.serialization two ways to read and write it. KotlinxSerializer looks at the encoder or
 * decoder it is handed. A protobuf converter encoder or decoder gets the whole object converted by
 * SnapshotsResponseConverter. Any other format falls back to the plugin-generated
 * ReflectSerializer. Both paths report the same descriptor.
 */
package pelveza.statesync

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
 * TYPE_URL serves as both the serial name and the protobuf type URL, so changing it changes how
 * the type is named in both formats at once.
 */
@Serializable(with = SnapshotsResponse.KotlinxSerializer::class)
@SerialName(SnapshotsResponse.TYPE_URL)
@ProtobufMessage(typeUrl = SnapshotsResponse.TYPE_URL)
data class SnapshotsResponse(
    @ProtobufIndex(1)
    val height: ULong = 0UL,
    @ProtobufIndex(2)
    val format: UInt = 0U,
    @ProtobufIndex(3)
    val chunks: UInt = 0U,
    @ProtobufIndex(4)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(5)
    val metadata: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer from the class fields. It is needed because the with=
     * serializer above takes the place of the default one.
     */
    @Serializer(forClass = SnapshotsResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SnapshotsResponse> {

        private val delegator: KSerializer<SnapshotsResponse> = ReflectSerializer

        /**
         * Taken from the generated serializer, so the descriptor matches the field layout
         * whichever path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SnapshotsResponse) {
            // For example, a JSON encoder is not a ProtobufConverterEncoder, so it takes the else
            // branch and encodes field by field.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SnapshotsResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SnapshotsResponse {
            // Mirrors serialize: the same encoder type check decides which of the two paths reads
            // the value back.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(SnapshotsResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.statesync.SnapshotsResponse"
    }
}
