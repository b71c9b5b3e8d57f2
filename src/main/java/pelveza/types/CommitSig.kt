/*
 * Holds one commit signature: a block ID flag, the validator address, a timestamp and the
 * signature bytes. KotlinxSerializer sends protobuf converter encoders and decoders to
 * CommitSigConverter. Other formats use the plugin-generated ReflectSerializer, and both paths
 * share its descriptor.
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

/**
 * blockIdFlag defaults to BLOCK_ID_FLAG_UNKNOWN, and the two byte arrays default to empty. With
 * every field at its default, CommitSig() has no flag, address or signature.
 */
@Serializable(with = CommitSig.KotlinxSerializer::class)
@SerialName(CommitSig.TYPE_URL)
@ProtobufMessage(typeUrl = CommitSig.TYPE_URL)
data class CommitSig(
    @ProtobufIndex(1)
    val blockIdFlag: BlockIDFlag = BlockIDFlag.BLOCK_ID_FLAG_UNKNOWN,
    @ProtobufIndex(2)
    val validatorAddress: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val timestamp: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(4)
    val signature: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer from the four fields because the with= serializer
     * replaces the default.
     */
    @Serializer(forClass = CommitSig::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<CommitSig> {

        private val delegator: KSerializer<CommitSig> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommitSig) {
            // Only converter encoders reach CommitSigConverter. On the fallback path the
            // blockIdFlag enum is written by its own plugin-generated enum serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CommitSigConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CommitSig {
            // The same type check chooses how a decoder rebuilds the signature.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CommitSigConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.CommitSig"
    }
}
