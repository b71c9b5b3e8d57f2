/*
 * Declares the Vote message: its signed message type, height, round, block ID, timestamp,
 * validator address and index, signature, and a vote extension with its own signature, each with
 * an empty or zero default. KotlinxSerializer routes protobuf converter formats to VoteConverter
 * and any other kotlinx format to a property serializer generated by the plugin. The ByteArray
 * fields take whatever form that format gives byte arrays.
 */
package pelveza.types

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

@Serializable(with = Vote.KotlinxSerializer::class)
@SerialName(Vote.TYPE_URL)
@ProtobufMessage(typeUrl = Vote.TYPE_URL)
data class Vote(
    @ProtobufIndex(1)
    val type: SignedMsgType = SignedMsgType.SIGNED_MSG_TYPE_UNKNOWN,
    @ProtobufIndex(2)
    val height: Long = 0L,
    @ProtobufIndex(3)
    val round: Int = 0,
    @ProtobufIndex(4)
    val blockId: BlockID = BlockID(),
    @ProtobufIndex(5)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(6)
    val validatorAddress: ByteArray = byteArrayOf(),
    @ProtobufIndex(7)
    val validatorIndex: Int = 0,
    @ProtobufIndex(8)
    val signature: ByteArray = byteArrayOf(),
    @ProtobufIndex(9)
    val extension: ByteArray = byteArrayOf(),
    @ProtobufIndex(10)
    val extensionSignature: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Kept private and used only as the fallback inside KotlinxSerializer; naming
     * Vote.serializer() there instead would return KotlinxSerializer and recurse.
     */
    @Serializer(forClass = Vote::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Vote> {

        private val delegator: KSerializer<Vote> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Vote) {
            // The converter receives the complete Vote, so the per-property path below is skipped
            // for this format.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VoteConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Vote {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VoteConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Vote"
    }
}
