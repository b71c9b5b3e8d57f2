/*
 * Describes a stored block by its ID, byte size, header and transaction count. KotlinxSerializer
 * sends protobuf converter encoders and decoders through BlockMetaConverter. Other formats use the
 * plugin-generated ReflectSerializer, and both paths share its descriptor.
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
 * The nested blockId and header default to empty messages, and blockSize and numTxs default to 0L,
 * so BlockMeta() has every field set.
 */
@Serializable(with = BlockMeta.KotlinxSerializer::class)
@SerialName(BlockMeta.TYPE_URL)
@ProtobufMessage(typeUrl = BlockMeta.TYPE_URL)
data class BlockMeta(
    @ProtobufIndex(1)
    val blockId: BlockID = BlockID(),
    @ProtobufIndex(2)
    val blockSize: Long = 0L,
    @ProtobufIndex(3)
    val header: Header = Header(),
    @ProtobufIndex(4)
    val numTxs: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this fallback serializer from the four fields because the with=
     * serializer takes the place of the default.
     */
    @Serializer(forClass = BlockMeta::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockMeta> {

        private val delegator: KSerializer<BlockMeta> = ReflectSerializer

        /**
         * Reusing the generated descriptor keeps the element names and order identical on both
         * paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockMeta) {
            // Only converter encoders take the whole-object route. Every other encoder, a JSON one
            // for example, reaches the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockMetaConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockMeta {
            // The decoder check mirrors serialize, so each format reads values back the same way
            // it wrote them.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockMetaConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.BlockMeta"
    }
}
