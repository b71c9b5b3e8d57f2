/*
 * Asks for a block at a given height, as a single-field protobuf message. KotlinxSerializer sends
 * protobuf converter streams to BlockRequestConverter, which is built on
 * BlockRequestJvmConverter's field mapping. All other formats go to the property-based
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

@Serializable(with = BlockRequest.KotlinxSerializer::class)
@SerialName(BlockRequest.TYPE_URL)
@ProtobufMessage(typeUrl = BlockRequest.TYPE_URL)
data class BlockRequest(
    @ProtobufIndex(1)
    val height: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = BlockRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockRequest> {

        private val delegator: KSerializer<BlockRequest> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockRequest) {
            // Converter encoders get BlockRequestConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockRequest {
            // Converter decoders get BlockRequestConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.blocksync.BlockRequest"
    }
}
