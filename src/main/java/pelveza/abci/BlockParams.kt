/*
 * Holds block limits as four Long fields at protobuf field numbers 1 to 4, all defaulting to 0.
 * Serialization depends on the encoder. Protobuf converter encoders and decoders are handed
 * BlockParamsConverter, which maps to the generated Types.BlockParams message. Every other kotlinx
 * format goes through a plugin-generated serializer that works field by field.
 */
package pelveza.abci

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

@Serializable(with = BlockParams.KotlinxSerializer::class)
@SerialName(BlockParams.TYPE_URL)
@ProtobufMessage(typeUrl = BlockParams.TYPE_URL)
data class BlockParams(
    @ProtobufIndex(1)
    val maxBytes: Long = 0L,
    @ProtobufIndex(2)
    val maxGas: Long = 0L,
    @ProtobufIndex(3)
    val minTxsInBlock: Long = 0L,
    @ProtobufIndex(4)
    val maxGasWanted: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated from the class's properties and kept separate, because the class itself points at
     * KotlinxSerializer; falling back to that would make it call itself again without end.
     */
    @Serializer(forClass = BlockParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<BlockParams> {

        private val delegator: KSerializer<BlockParams> = ReflectSerializer

        /**
         * Borrowed from the generated serializer, so non-protobuf formats see the four named
         * fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockParams) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(BlockParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockParams {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(BlockParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.BlockParams"
    }
}
