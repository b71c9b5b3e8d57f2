/*
 * Wraps a block's transactions as a list of raw byte arrays. KotlinxSerializer uses DataConverter
 * for protobuf converter encoders and decoders. For any other format it uses the plugin-generated
 * ReflectSerializer, whose descriptor both paths share.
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
 * txs defaults to an empty list, so Data() stands for a block with no transactions.
 */
@Serializable(with = Data.KotlinxSerializer::class)
@SerialName(Data.TYPE_URL)
@ProtobufMessage(typeUrl = Data.TYPE_URL)
data class Data(
    @ProtobufIndex(1)
    val txs: List<ByteArray> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The plugin generates this single-field serializer because the with= serializer replaces the
     * default.
     */
    @Serializer(forClass = Data::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Data> {

        private val delegator: KSerializer<Data> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Data) {
            // The converter handles the whole list at once. The fallback writes txs as a list of
            // byte arrays.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(DataConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Data {
            // The decoder check mirrors serialize, so each format reads the list back the way it
            // wrote it.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(DataConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.Data"
    }
}
