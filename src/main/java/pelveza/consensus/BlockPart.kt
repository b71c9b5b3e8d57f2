/*
 * Carries one part of a block, along with the height and round it belongs to, as a protobuf
 * message. KotlinxSerializer sends protobuf converter streams to BlockPartConverter and all other
 * formats to the property-based ReflectSerializer. TYPE_URL supplies both the serial name and the
 * protobuf type URL.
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

@Serializable(with = BlockPart.KotlinxSerializer::class)
@SerialName(BlockPart.TYPE_URL)
@ProtobufMessage(typeUrl = BlockPart.TYPE_URL)
data class BlockPart(
    @ProtobufIndex(1)
    val height: Long = 0L,
    @ProtobufIndex(2)
    val round: Int = 0,
    @ProtobufIndex(3)
    val part: pelveza.types.Part = pelveza.types.Part(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = BlockPart::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockPart> {

        private val delegator: KSerializer<BlockPart> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockPart) {
            // Converter encoders get BlockPartConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockPartConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockPart {
            // Converter decoders get BlockPartConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockPartConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.consensus.BlockPart"
    }
}
