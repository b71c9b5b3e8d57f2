/*
 * Kotlin form of the p2p PacketMsg, carrying a channel id, an eof flag and a data payload.
 * KotlinxSerializer uses PacketMsgConverter for protobuf-converter encoders and decoders and the
 * plugin-generated serializer otherwise.
 */
package pelveza.p2p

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
 * data is a ByteArray, so the data class's equals and hashCode treat it by reference, not by
 * content.
 */
@Serializable(with = PacketMsg.KotlinxSerializer::class)
@SerialName(PacketMsg.TYPE_URL)
@ProtobufMessage(typeUrl = PacketMsg.TYPE_URL)
data class PacketMsg(
    @ProtobufIndex(1)
    val channelId: Int = 0,
    @ProtobufIndex(2)
    val eof: Boolean = false,
    @ProtobufIndex(3)
    val data: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the three declared fields, used only as the fallback.
     */
    @Serializer(forClass = PacketMsg::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<PacketMsg> {

        private val delegator: KSerializer<PacketMsg> = ReflectSerializer

        /**
         * Reusing the delegate's descriptor keeps both serialization paths describing the same
         * fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PacketMsg) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(PacketMsgConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PacketMsg {
            // A converter decoder yields the full PacketMsg in one call.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(PacketMsgConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.PacketMsg"
    }
}
