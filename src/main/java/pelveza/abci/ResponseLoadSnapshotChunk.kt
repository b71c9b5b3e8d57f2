/*
 * Wraps a single byte-array field, chunk, as a protobuf message. Its KotlinxSerializer checks the
 * encoder or decoder type on every call. Protobuf converter streams go through
 * ResponseLoadSnapshotChunkConverter, and other formats go through the property-based
 * ReflectSerializer. TYPE_URL supplies both the serial name and the protobuf type URL.
 */
package pelveza.abci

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

@Serializable(with = ResponseLoadSnapshotChunk.KotlinxSerializer::class)
@SerialName(ResponseLoadSnapshotChunk.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseLoadSnapshotChunk.TYPE_URL)
data class ResponseLoadSnapshotChunk(
    @ProtobufIndex(1)
    val chunk: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseLoadSnapshotChunk::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseLoadSnapshotChunk> {

        /**
         * This is the property-based fallback used by every format except the protobuf converter.
         */
        private val delegator: KSerializer<ResponseLoadSnapshotChunk> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * The type check picks the path: converter encoders get protobuf mapping, and any other
         * encoder, such as JSON, gets property-by-property output.
         */
        override fun serialize(encoder: Encoder, value: ResponseLoadSnapshotChunk) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseLoadSnapshotChunkConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * This mirrors serialize, so a value should be read back through the same kind of decoder
         * that wrote it.
         */
        override fun deserialize(decoder: Decoder): ResponseLoadSnapshotChunk {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseLoadSnapshotChunkConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseLoadSnapshotChunk"
    }
}
