/*
 * Pairs a block with its extended commit as a protobuf message. KotlinxSerializer sends protobuf
 * converter streams to BlockResponseConverter and all other formats to the property-based
 * ReflectSerializer. TYPE_URL supplies both the serial name and the protobuf type URL.
 */
package pelveza.blocksync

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

@Serializable(with = BlockResponse.KotlinxSerializer::class)
@SerialName(BlockResponse.TYPE_URL)
@ProtobufMessage(typeUrl = BlockResponse.TYPE_URL)
data class BlockResponse(
    @ProtobufIndex(1)
    val block: pelveza.types.Block = pelveza.types.Block(),
    @ProtobufIndex(2)
    val extCommit: pelveza.types.ExtendedCommit = pelveza.types.ExtendedCommit(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = BlockResponse::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockResponse> {

        private val delegator: KSerializer<BlockResponse> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockResponse) {
            // Converter encoders get BlockResponseConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockResponseConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockResponse {
            // Converter decoders get BlockResponseConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockResponseConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.blocksync.BlockResponse"
    }
}
