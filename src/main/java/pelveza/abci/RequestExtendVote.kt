/*
 * Defines a request message holding a byte hash and a long height, with defaults of an empty array
 * and zero. KotlinxSerializer checks the encoder or decoder type on every call. Protobuf converter
 * streams go through RequestExtendVoteConverter, and every other format goes through the
 * plugin-generated ReflectSerializer.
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

@ProtobufMessage(RequestExtendVote.TYPE_URL)
@Serializable(with = RequestExtendVote.KotlinxSerializer::class)
@SerialName(RequestExtendVote.TYPE_URL)
data class RequestExtendVote(
    @ProtobufIndex(1)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val height: Long = 0,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    // Uses the protobuf converter for protobuf formats, the generated serializer otherwise.
    object KotlinxSerializer : KSerializer<RequestExtendVote> {

        /**
         * The plugin-generated field serializer handles every format that is not a protobuf
         * converter stream.
         */
        private val delegator: KSerializer<RequestExtendVote> = ReflectSerializer

        /**
         * The descriptor is taken from the generated serializer, so it stays the same whichever
         * path a value takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestExtendVote) {
            if (encoder is ProtobufConverterEncoder) {
                // The converter maps the value to the generated Types.RequestExtendVote message
                // before writing it.
                encoder.serialize(RequestExtendVoteConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestExtendVote {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestExtendVoteConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    /**
     * The serialization plugin fills this object in from the class's properties, and callers
     * outside the class reach it only through KotlinxSerializer.
     */
    @Serializer(forClass = RequestExtendVote::class)
    private object ReflectSerializer : KSerializer<RequestExtendVote>

    companion object {
        /**
         * The annotations on the class use this value as both the protobuf message type and the
         * serial name.
         */
        const val TYPE_URL = "/pelveza.abci.RequestExtendVote"
    }

}
