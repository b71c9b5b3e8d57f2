/*
 * Defines the dbsync envelope message, whose single field holds exactly one of eight request or
 * response payloads as a sealed oneof. Each variant is an inline value class tagged with its
 * protobuf field number. KotlinxSerializer picks MessageConverter for protobuf-converter encoders
 * and decoders and the plugin-generated serializer for any other format. TYPE_URL names the
 * message for both kotlinx serialization and the protobuf annotation.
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
 * A Message built with no argument carries an empty MetadataRequest, so sum is never null and
 * always holds one variant.
 */
@Serializable(with = Message.KotlinxSerializer::class)
@SerialName(Message.TYPE_URL)
@ProtobufMessage(typeUrl = Message.TYPE_URL)
data class Message(
    val sum: SumOneOf = SumOneOf.MetadataRequest(pelveza.dbsync.MetadataRequest()),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Each variant wraps one payload and carries a distinct ProtobufIndex from 1 to 8, so a new
     * variant needs an index not already taken.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class MetadataRequest(@ProtobufIndex(1) val value: pelveza.dbsync.MetadataRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class MetadataResponse(@ProtobufIndex(2) val value: pelveza.dbsync.MetadataResponse) : SumOneOf

        @Serializable
        @JvmInline
        value class FileRequest(@ProtobufIndex(3) val value: pelveza.dbsync.FileRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class FileResponse(@ProtobufIndex(4) val value: pelveza.dbsync.FileResponse) : SumOneOf

        @Serializable
        @JvmInline
        value class LightBlockRequest(@ProtobufIndex(5) val value: pelveza.dbsync.LightBlockRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class LightBlockResponse(@ProtobufIndex(6) val value: pelveza.dbsync.LightBlockResponse) : SumOneOf

        @Serializable
        @JvmInline
        value class ParamsRequest(@ProtobufIndex(7) val value: pelveza.dbsync.ParamsRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class ParamsResponse(@ProtobufIndex(8) val value: pelveza.dbsync.ParamsResponse) : SumOneOf
    }

    /**
     * Plugin-generated serializer for Message's declared shape, used by KotlinxSerializer only as
     * the non-protobuf fallback.
     */
    @Serializer(forClass = Message::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Message> {

        private val delegator: KSerializer<Message> = ReflectSerializer

        /**
         * Reusing the delegate's descriptor keeps both paths reporting the same structure.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Message) {
            // Protobuf-converter encoders get the whole Message through MessageConverter rather
            // than field by field.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(MessageConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Message {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(MessageConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.dbsync.Message"
    }
}
