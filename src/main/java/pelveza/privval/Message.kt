/*
 * Wraps one oneof-style field, sum, that holds one of eight request or response variants and
 * defaults to an empty PubKeyRequest. Serialization is split by format. When the encoder or
 * decoder is a protobuf converter, the work goes to MessageConverter. Any other format uses a
 * hand-written structural serializer that handles a single element. That serializer leaves out the
 * field when it equals the default, and fills the default back in when the field never appears on
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pelveza.privval

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = Message.KotlinxSerializer::class)
@ProtobufMessage(typeUrl = Message.TYPE_URL)
@SerialName(Message.TYPE_URL)
data
class Message(
    val sum: SumOneOf = Message.SumOneOf.PubKeyRequest(PubKeyRequest()),
): kr.jadekim.protobuf.type.ProtobufMessage {

    // Protobuf encoders go through the converter, everything else through the reflective serializer.
    object KotlinxSerializer : KSerializer<Message> {

        private val delegator: KSerializer<Message> = ReflectSerializer

        /**
         * Reusing the delegate's descriptor means both paths report the same single-element layout
         * named after TYPE_URL.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Message) {
            // The converter check runs first, so protobuf encoding never reaches the structural
            // serializer below.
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
        const val TYPE_URL = "/pelveza.privval.Message"
    }

    private object ReflectSerializer : KSerializer<Message> {

        /**
         * The descriptor has one element, and passing true to addElement marks it optional, which
         * allows decoders to accept input with no sum at all.
         */
        override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(TYPE_URL, null, 1) {
            init {
                addElement("sum", true)
            }
        }

        override fun serialize(encoder: Encoder, value: Message) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)

            // Whether sum is left out depends on PubKeyRequest equality. For example, Message()
            // has the default, so unless the format asks for defaults, an empty structure is
            // written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.sum != Message.SumOneOf.PubKeyRequest(PubKeyRequest())) {
                output.encodeSerializableElement(desc, 0, Message.SumOneOf.serializer(), value.sum)
            }
            output.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): Message {
            val desc = descriptor
            val input = decoder.beginStructure(desc)

            // Bit 0 of this mask records whether sum was actually decoded.
            var seenFields = 0

            var sum : SumOneOf? = null

            // In sequential mode the format supplies element 0 directly, with no index lookup, so
            // it is read once and marked as seen.
            if (input.decodeSequentially()) {
                sum = input.decodeSerializableElement(descriptor, 0, Message.SumOneOf.serializer(), sum)
                seenFields = 1
            } else {
                var incoming = true
                while (incoming) {
                    // Indices are pulled until DECODE_DONE. Any index other than 0 throws
                    // UnknownFieldException, and a repeated index 0 passes the previously decoded
                    // sum back in.
                    when (val idx = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> incoming = false
                        0 -> {
                            sum = input.decodeSerializableElement(descriptor, 0, Message.SumOneOf.serializer(), sum)
                            // Bit 0 is set only after sum is assigned, so the !! below runs only
                            // on a decoded value.
                            seenFields = seenFields or (1 shl 0)
                        }

                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            input.endStructure(desc)
            // If bit 0 is clear, the result falls back to the constructor's default. An input with
            // no elements therefore decodes to PubKeyRequest(PubKeyRequest()), the same value
            // serialize omits.
            return Message(
                sum = if ((seenFields and (1 shl 0)) != 0) {sum!!} else Message.SumOneOf.PubKeyRequest(PubKeyRequest()),
            )
        }
    }

    /**
     * Each variant is an inline value class around one payload type. The ProtobufIndex on its
     * field, from 1 to 8, gives the oneof field number.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class PubKeyRequest(
            @ProtobufIndex(index = 1) val value: pelveza.privval.PubKeyRequest,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class PubKeyResponse(
            @ProtobufIndex(index = 2) val value: pelveza.privval.PubKeyResponse,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class SignVoteRequest(
            @ProtobufIndex(index = 3) val value: pelveza.privval.SignVoteRequest,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class SignedVoteResponse(
            @ProtobufIndex(index = 4) val value: pelveza.privval.SignedVoteResponse,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class SignProposalRequest(
            @ProtobufIndex(index = 5) val value: pelveza.privval.SignProposalRequest,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class SignedProposalResponse(
            @ProtobufIndex(index = 6) val value: pelveza.privval.SignedProposalResponse,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class PingRequest(
            @ProtobufIndex(index = 7) val value: pelveza.privval.PingRequest,
        ): SumOneOf

        @Serializable
        @JvmInline
        value class PingResponse(
            @ProtobufIndex(index = 8) val value: pelveza.privval.PingResponse,
        ): SumOneOf

    }
}
