/*
 * Declares VersionParams, whose only field is an unsigned application version defaulting to zero.
 * Serialization forks on the format: the protobuf converter encoder and decoder hand the whole
 * value to VersionParamsConverter, while other kotlinx formats use a serializer the plugin builds
 * from the property.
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

@Serializable(with = VersionParams.KotlinxSerializer::class)
@SerialName(VersionParams.TYPE_URL)
@ProtobufMessage(typeUrl = VersionParams.TYPE_URL)
data class VersionParams(
    @ProtobufIndex(1)
    val appVersion: ULong = 0UL,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = VersionParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<VersionParams> {

        private val delegator: KSerializer<VersionParams> = ReflectSerializer

        /**
         * Copied from the generated serializer, so formats that read the descriptor see the
         * property layout even on the converter path, which does not use it.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VersionParams) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VersionParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): VersionParams {
            // The decoder check mirrors serialize, so a value is read back by the same path its
            // format wrote it with.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VersionParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.VersionParams"
    }
}
