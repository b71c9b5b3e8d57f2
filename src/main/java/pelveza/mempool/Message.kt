/*
 * Holds a mempool message whose payload is a one-of sum, currently only a Txs wrapper, defaulting
 * to an empty Txs. KotlinxSerializer routes encoding: protobuf converter encoders and decoders go
 * through MessageConverter, which maps to and from Types.Message, while every other format falls
 * back to the plugin-generated structural serializer.
 */
package pelveza.mempool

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
 * One TYPE_URL string serves as both the protobuf message name and the serial name, so both
 * formats tag it identically.
 */
@ProtobufMessage(Message.TYPE_URL)
@Serializable(with = Message.KotlinxSerializer::class)
@SerialName(Message.TYPE_URL)
data class Message(
    val sum: SumOneOf = SumOneOf.Txs(Txs()),
): kr.jadekim.protobuf.type.ProtobufMessage {

    // Plugin-generated structural serializer, used when not encoding through protobuf.
    @Serializer(forClass = Message::class)
    private object ReflectSerializer: KSerializer<Message>

    /**
     * Each variant wraps one one-of field and carries its protobuf field index; Txs is field 1.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class Txs(
            @ProtobufIndex(1)
            val value: pelveza.mempool.Txs = pelveza.mempool.Txs(),
        ): SumOneOf
    }

    object KotlinxSerializer: KSerializer<Message> {

        private val delegator: KSerializer<Message> = ReflectSerializer

        override val descriptor: SerialDescriptor get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Message) {
            // Protobuf converter encoders skip the structural form, so the wire layout follows the
            // protobuf schema.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(MessageConverter, value)
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Message {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(MessageConverter)
            }

            return delegator.deserialize(decoder)
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.mempool.Message"
    }
}
