/*
 * Wraps one of five block-sync messages in a single envelope. The sealed SumOneOf holds exactly
 * one of them, tagged with its protobuf field number. KotlinxSerializer sends protobuf converter
 * streams to MessageConverter and all other formats to the property-based ReflectSerializer.
 * TYPE_URL supplies both the serial name and the protobuf type URL.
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

@Serializable(with = Message.KotlinxSerializer::class)
@SerialName(Message.TYPE_URL)
@ProtobufMessage(typeUrl = Message.TYPE_URL)
data class Message(
    val sum: SumOneOf = SumOneOf.BlockRequest(pelveza.blocksync.BlockRequest()),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class BlockRequest(@ProtobufIndex(1) val value: pelveza.blocksync.BlockRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class NoBlockResponse(@ProtobufIndex(2) val value: pelveza.blocksync.NoBlockResponse) : SumOneOf

        @Serializable
        @JvmInline
        value class BlockResponse(@ProtobufIndex(3) val value: pelveza.blocksync.BlockResponse) : SumOneOf

        @Serializable
        @JvmInline
        value class StatusRequest(@ProtobufIndex(4) val value: pelveza.blocksync.StatusRequest) : SumOneOf

        @Serializable
        @JvmInline
        value class StatusResponse(@ProtobufIndex(5) val value: pelveza.blocksync.StatusResponse) : SumOneOf
    }

    @Serializer(forClass = Message::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Message> {

        private val delegator: KSerializer<Message> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Message) {
            // Converter encoders get MessageConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(MessageConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Message {
            // Converter decoders get MessageConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(MessageConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.blocksync.Message"
    }
}
