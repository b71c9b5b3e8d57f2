/*
 * Models a protobuf message giving a height and round, a block part set header, a bit array of
 * block parts and a commit flag. kotlinx serialization is routed to NewValidBlockConverter when
 * the encoder or decoder is a protobuf converter one, and to a plugin-generated serializer
 * otherwise, with one descriptor shared by both.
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
 * Nested fields default to freshly constructed PartSetHeader and BitArray instances, the numbers
 * to zero and isCommit to false.
 */
@Serializable(with = NewValidBlock.KotlinxSerializer::class)
@SerialName(NewValidBlock.TYPE_URL)
@ProtobufMessage(typeUrl = NewValidBlock.TYPE_URL)
data class NewValidBlock(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val blockPartSetHeader: pelveza.types.PartSetHeader = pelveza.types.PartSetHeader(),
    @ProtobufIndex(4)
    val blockParts: pelveza.libs.bits.BitArray = pelveza.libs.bits.BitArray(),
    @ProtobufIndex(5)
    val isCommit: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = NewValidBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<NewValidBlock> {

        private val delegator: KSerializer<NewValidBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: NewValidBlock) {
            // Non-protobuf encoders such as a JSON one fall through to the delegator, which writes
            // the nested fields one by one.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(NewValidBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): NewValidBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(NewValidBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.NewValidBlock"
    }
}
