/*
 * Records a block store's base and height as two signed 64-bit fields. Its custom serializer sends
 * protobuf converter encoders and decoders through BlockStoreStateConverter. Every other format is
 * handled by the plugin-generated ReflectSerializer.
 */
package pelveza.store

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
 * Both fields default to 0L, so BlockStoreState() gives base 0 and height 0.
 */
@Serializable(with = BlockStoreState.KotlinxSerializer::class)
@SerialName(BlockStoreState.TYPE_URL)
@ProtobufMessage(typeUrl = BlockStoreState.TYPE_URL)
data class BlockStoreState(
    @ProtobufIndex(1)
    val base: Long = 0L,
    @ProtobufIndex(2)
    val height: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this serializer because the with= serializer replaces the default one
     * for this class.
     */
    @Serializer(forClass = BlockStoreState::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockStoreState> {

        private val delegator: KSerializer<BlockStoreState> = ReflectSerializer

        /**
         * The descriptor is shared with the generated serializer, so both encoding paths describe
         * the same two fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockStoreState) {
            // Only this encoder type triggers whole-object conversion. Any other encoder writes
            // base and height one field at a time through the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockStoreStateConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockStoreState {
            // Reading follows the same check, so data written by one path should be read by the
            // matching decoder type.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockStoreStateConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.store.BlockStoreState"
    }
}
