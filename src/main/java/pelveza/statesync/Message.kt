/*
 * Defines a protobuf message that carries exactly one of eight state-sync request or response
 * payloads in its `sum` field. A custom kotlinx serializer sends protobuf converter encoders and
 * decoders through MessageConverter, and every other format through the plugin-generated
 * serializer. The oneof is a sealed interface whose inline cases each carry a protobuf field index
 * from 1 to 8. A default instance holds an empty SnapshotsRequest.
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
 * The same TYPE_URL constant feeds both annotations, so the protobuf type URL and the kotlinx
 * serial name cannot drift apart.
 */
@ProtobufMessage(Message.TYPE_URL)
@Serializable(with = Message.KotlinxSerializer::class)
@SerialName(Message.TYPE_URL)
data class Message(
    val sum: SumOneOf = SumOneOf.SnapshotsRequest(SnapshotsRequest())
) : kr.jadekim.protobuf.type.ProtobufMessage {

    companion object {
        /**
         * Declared const so it can be used as an annotation argument above.
         */
        const val TYPE_URL = "/pelveza.statesync.Message"
    }

    /**
     * Has the plugin generate a serializer for Message's constructor properties; it is private, so
     * code outside Message reaches it only through KotlinxSerializer.
     */
    @Serializer(forClass = Message::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Message> {

        // Plugin-generated serializer used for non-protobuf formats
        private val delegator: KSerializer<Message> = ReflectSerializer

        /**
         * Both paths report the plugin serializer's descriptor, so formats see one shape whichever
         * branch runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Message) {
            // The branch is chosen by the encoder's runtime type, matching the decoder check in
            // deserialize.
            when (encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(MessageConverter, value)
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * Protobuf decoding goes through MessageConverter; any other
         * decoder falls back to the plugin serializer, so both paths must agree on the same class
         * shape.
         */
        override fun deserialize(decoder: Decoder): Message {
            return when (decoder) {
                is ProtobufConverterDecoder -> decoder.deserialize(MessageConverter)
                else -> delegator.deserialize(decoder)
            }
        }
    }

    /**
     * A Message holds one case at a time. Each case wraps the top-level type of the same name,
     * written fully qualified because the nested class names shadow those types.
     */
    @Serializable
    sealed interface SumOneOf {

        /**
         * The index on the wrapped value is the oneof field number; changing an index breaks
         * reading data already written with the old number.
         */
        @Serializable
        @JvmInline
        value class SnapshotsRequest(
            @ProtobufIndex(1)
            val value: pelveza.statesync.SnapshotsRequest = pelveza.statesync.SnapshotsRequest()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class SnapshotsResponse(
            @ProtobufIndex(2)
            val value: pelveza.statesync.SnapshotsResponse = pelveza.statesync.SnapshotsResponse()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class ChunkRequest(
            @ProtobufIndex(3)
            val value: pelveza.statesync.ChunkRequest = pelveza.statesync.ChunkRequest()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class ChunkResponse(
            @ProtobufIndex(4)
            val value: pelveza.statesync.ChunkResponse = pelveza.statesync.ChunkResponse()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class LightBlockRequest(
            @ProtobufIndex(5)
            val value: pelveza.statesync.LightBlockRequest = pelveza.statesync.LightBlockRequest()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class LightBlockResponse(
            @ProtobufIndex(6)
            val value: pelveza.statesync.LightBlockResponse = pelveza.statesync.LightBlockResponse()
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class ParamsRequest(
            @ProtobufIndex(7)
            val value: pelveza.statesync.ParamsRequest = pelveza.statesync.ParamsRequest()
        ) : SumOneOf

        /**
         * Index 8 is the highest in this oneof, so a new case needs an unused number.
         */
        @Serializable
        @JvmInline
        value class ParamsResponse(
            @ProtobufIndex(8)
            val value: pelveza.statesync.ParamsResponse = pelveza.statesync.ParamsResponse()
        ) : SumOneOf
    }
}
