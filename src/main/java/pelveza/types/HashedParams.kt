/*
 * Carries two block limits, a byte limit and a gas limit, both Long, and gives them two
 * serialization routes. KotlinxSerializer routes protobuf converter encoders and decoders to
 * HashedParamsConverter and leaves all other formats to the private plugin-generated serializer.
 * TYPE_URL is the single name used by @SerialName and @ProtobufMessage.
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
 * Each property is tagged with its protobuf index, 1 and 2. Both default to 0L, so HashedParams()
 * is the all-zero value.
 */
@Serializable(with = HashedParams.KotlinxSerializer::class)
@SerialName(HashedParams.TYPE_URL)
@ProtobufMessage(typeUrl = HashedParams.TYPE_URL)
data class HashedParams(
    @ProtobufIndex(1)
    val blockMaxBytes: Long = 0L,
    @ProtobufIndex(2)
    val blockMaxGas: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = HashedParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<HashedParams> {

        /**
         * The fallback target; its descriptor is reused below, so adding a property here changes
         * what both paths describe.
         */
        private val delegator: KSerializer<HashedParams> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: HashedParams) {
            // Protobuf converter encoders receive the whole value together with
            // HashedParamsConverter instead of walking the properties one by one.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(HashedParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): HashedParams {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(HashedParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.HashedParams"
    }
}
