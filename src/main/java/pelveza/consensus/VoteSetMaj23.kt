/*
 * Models a protobuf message naming a height, round, signed-message type and block ID. kotlinx
 * serialization is routed to VoteSetMaj23Converter under a protobuf converter encoder or decoder,
 * and to a plugin-generated field serializer in any other format.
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
 * Every field has a default, including SIGNED_MSG_TYPE_UNKNOWN for type and an empty BlockID() for
 * blockId, so the generated serializer treats all four as optional.
 */
@Serializable(with = VoteSetMaj23.KotlinxSerializer::class)
@SerialName(VoteSetMaj23.TYPE_URL)
@ProtobufMessage(typeUrl = VoteSetMaj23.TYPE_URL)
data class VoteSetMaj23(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val type: pelveza.types.SignedMsgType = pelveza.types.SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(4)
    val blockId: pelveza.types.BlockID = pelveza.types.BlockID(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = VoteSetMaj23::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<VoteSetMaj23> {

        /**
         * The plugin-generated serializer from the ReflectSerializer declaration, private to this
         * class.
         */
        private val delegator: KSerializer<VoteSetMaj23> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VoteSetMaj23) {
            // A ProtobufConverterEncoder gets the converter; a JSON or any other encoder gets the
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VoteSetMaj23Converter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): VoteSetMaj23 {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VoteSetMaj23Converter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.VoteSetMaj23"
    }
}
