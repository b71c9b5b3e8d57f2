/*
 * Bundles a block's header, transaction data, evidence list and last commit into one message.
 * KotlinxSerializer picks the protobuf path through BlockConverter when the encoder or decoder is
 * a converter type. For any other format it uses the plugin-generated ReflectSerializer, and both
 * paths share that serializer's descriptor.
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
 * Each nested field defaults to a freshly built empty message, so none of the four is ever null,
 * and Block() is a complete empty block.
 */
@Serializable(with = Block.KotlinxSerializer::class)
@SerialName(Block.TYPE_URL)
@ProtobufMessage(typeUrl = Block.TYPE_URL)
data class Block(
    @ProtobufIndex(1)
    val header: Header = Header(),
    @ProtobufIndex(2)
    val data: Data = Data(),
    @ProtobufIndex(3)
    val evidence: EvidenceList = EvidenceList(),
    @ProtobufIndex(4)
    val lastCommit: Commit = Commit(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin-generated fallback serializer. The with= serializer above takes the place of the
     * default one.
     */
    @Serializer(forClass = Block::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Block> {

        private val delegator: KSerializer<Block> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Block) {
            // When this branch runs, the nested messages are handed over inside the Block value as
            // a whole rather than through their own serializers.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Block {
            // The converter decoder returns a finished Block; other decoders build it field by
            // field.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Block"
    }
}
