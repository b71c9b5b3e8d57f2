/*
 * Models a protobuf message giving a height, round, signed-message type, block ID and a bit array
 * of votes. kotlinx serialization goes to VoteSetBitsConverter when the encoder or decoder is a
 * protobuf converter one, and to a plugin-generated field serializer otherwise, with both sharing
 * one descriptor.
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
 * Defaults are zero for height and round, SIGNED_MSG_TYPE_UNKNOWN for type, and new empty
 * BlockID() and BitArray() instances, so VoteSetBits() takes no arguments.
 */
@Serializable(with = VoteSetBits.KotlinxSerializer::class)
@SerialName(VoteSetBits.TYPE_URL)
@ProtobufMessage(typeUrl = VoteSetBits.TYPE_URL)
data class VoteSetBits(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val type: pelveza.types.SignedMsgType = pelveza.types.SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(4)
    val blockId: pelveza.types.BlockID = pelveza.types.BlockID(),
    @ProtobufIndex(5)
    val votes: pelveza.libs.bits.BitArray = pelveza.libs.bits.BitArray(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Plugin-generated from the five properties; KotlinxSerializer uses it for every non-protobuf
     * format.
     */
    @Serializer(forClass = VoteSetBits::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<VoteSetBits> {

        private val delegator: KSerializer<VoteSetBits> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VoteSetBits) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VoteSetBitsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): VoteSetBits {
            // Same test as serialize, applied to the decoder's runtime type.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VoteSetBitsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.VoteSetBits"
    }
}
