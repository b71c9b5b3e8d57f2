/*
 * Identifies a block by its hash plus a part set header. KotlinxSerializer passes protobuf
 * converter encoders and decoders to BlockIDConverter. Other formats go through the
 * plugin-generated ReflectSerializer, whose descriptor both paths share.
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
 * The hash defaults to an empty array and partSetHeader to a default PartSetHeader, so BlockID()
 * has no null fields.
 */
@Serializable(with = BlockID.KotlinxSerializer::class)
@SerialName(BlockID.TYPE_URL)
@ProtobufMessage(typeUrl = BlockID.TYPE_URL)
data class BlockID(
    @ProtobufIndex(1)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val partSetHeader: PartSetHeader = PartSetHeader(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer because the with= annotation replaces the default
     * serializer.
     */
    @Serializer(forClass = BlockID::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockID> {

        private val delegator: KSerializer<BlockID> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockID) {
            // The converter takes the whole BlockID, including its nested header. The else branch
            // encodes hash and partSetHeader as separate elements.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockIDConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockID {
            // The same type check on the decoder side selects the matching read path.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockIDConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.BlockID"
    }
}
