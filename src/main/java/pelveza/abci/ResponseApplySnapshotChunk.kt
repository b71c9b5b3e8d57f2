/*
 * Carries the outcome of applying one snapshot chunk: a Result status plus lists of unsigned
 * numbers and sender strings. KotlinxSerializer is registered for the class and picks a path on
 * each call. It hands protobuf converter encoders and decoders to
 * ResponseApplySnapshotChunkConverter and sends every other format through the plugin-generated
 * ReflectSerializer. TYPE_URL serves as both the kotlinx serial name and the protobuf type URL.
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

/**
 * Every property has a default, so decoding input that omits a field still yields an instance.
 * ProtobufIndex gives each property its field number.
 */
@Serializable(with = ResponseApplySnapshotChunk.KotlinxSerializer::class)
@SerialName(ResponseApplySnapshotChunk.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseApplySnapshotChunk.TYPE_URL)
data class ResponseApplySnapshotChunk(
    @ProtobufIndex(1)
    val result: ResponseApplySnapshotChunk.Result = ResponseApplySnapshotChunk.Result.UNKNOWN,
    @ProtobufIndex(2)
    val refetchChunks: List<UInt> = emptyList(),
    @ProtobufIndex(3)
    val rejectSenders: List<String> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @SerialName("/pelveza.abci.ResponseApplySnapshotChunk.Result")
    @Serializable
    enum class Result(val number: Int) {
        @ProtobufIndex(0)
        UNKNOWN(0),
        @ProtobufIndex(1)
        ACCEPT(1),
        @ProtobufIndex(2)
        ABORT(2),
        @ProtobufIndex(3)
        RETRY(3),
        @ProtobufIndex(4)
        RETRY_SNAPSHOT(4),
        @ProtobufIndex(5)
        REJECT_SNAPSHOT(5),
        ;

        companion object {
            /**
             * Scans the constants for one whose number matches, so 3 gives RETRY. A number with no
             * constant, such as 6, makes first throw NoSuchElementException.
             */
            fun forNumber(number: Int): Result = values().first {
                it.number == number
            }
        }
    }

    /**
     * The plugin fills this object with a serializer for the class's declared properties, and it
     * is used as the fallback.
     */
    @Serializer(forClass = ResponseApplySnapshotChunk::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseApplySnapshotChunk> {

        private val delegator: KSerializer<ResponseApplySnapshotChunk> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Only the type of the encoder decides the path, and deserialize below makes the same
         * check on decoders.
         */
        override fun serialize(encoder: Encoder, value: ResponseApplySnapshotChunk) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseApplySnapshotChunkConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseApplySnapshotChunk {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseApplySnapshotChunkConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseApplySnapshotChunk"
    }
}
