/*
 * Models a protobuf message pairing a consensus Message with a peer id string. It serializes
 * through MsgInfoConverter when kotlinx runs under a protobuf converter encoder or decoder, and
 * through a plugin-generated serializer for every other format.
 */
package pelveza.consensus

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
 * Defaults make MsgInfo() valid: msg is a fresh Message() and peerId is an empty string.
 */
@Serializable(with = MsgInfo.KotlinxSerializer::class)
@SerialName(MsgInfo.TYPE_URL)
@ProtobufMessage(typeUrl = MsgInfo.TYPE_URL)
data class MsgInfo(
    @ProtobufIndex(1)
    val msg: Message = Message(),
    @ProtobufIndex(2)
    val peerId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = MsgInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<MsgInfo> {

        private val delegator: KSerializer<MsgInfo> = ReflectSerializer

        /**
         * Taken from the delegator so the descriptor is the same whichever branch serialize or
         * deserialize picks.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgInfo) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(MsgInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(MsgInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.MsgInfo"
    }
}
