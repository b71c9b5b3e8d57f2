/*
 * Holds a commit's height, round, block ID and list of commit signatures. KotlinxSerializer gives
 * protobuf converter encoders and decoders to CommitConverter for whole-object conversion. Other
 * formats fall back to the plugin-generated ReflectSerializer, whose descriptor both paths use.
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
 * signatures defaults to an empty list and blockId to an empty BlockID, so Commit() is a commit at
 * height 0 and round 0 with no signatures.
 */
@Serializable(with = Commit.KotlinxSerializer::class)
@SerialName(Commit.TYPE_URL)
@ProtobufMessage(typeUrl = Commit.TYPE_URL)
data class Commit(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val blockId: BlockID = BlockID(),
    @ProtobufIndex(4)
    val signatures: List<CommitSig> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this fallback because the with= serializer takes the place of the
     * default.
     */
    @Serializer(forClass = Commit::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Commit> {

        private val delegator: KSerializer<Commit> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Commit) {
            // On the converter path the signature list is converted with the rest of the commit.
            // The fallback path encodes it as a list element of CommitSig values.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CommitConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Commit {
            // The decoder-side check mirrors the encoder side.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CommitConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Commit"
    }
}
