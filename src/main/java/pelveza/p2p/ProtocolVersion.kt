/*
 * Kotlin form of the p2p ProtocolVersion message with three unsigned version numbers, p2P, block
 * and app. KotlinxSerializer uses ProtocolVersionConverter for protobuf-converter encoders and
 * decoders and the plugin-generated serializer otherwise.
 */
package pelveza.p2p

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
 * All three versions are ULong defaulting to 0UL, so values above Long.MAX_VALUE stay non-negative
 * on the Kotlin side.
 */
@Serializable(with = ProtocolVersion.KotlinxSerializer::class)
@SerialName(ProtocolVersion.TYPE_URL)
@ProtobufMessage(typeUrl = ProtocolVersion.TYPE_URL)
data class ProtocolVersion(
    @ProtobufIndex(1)
    val p2P: ULong = 0UL,
    @ProtobufIndex(2)
    val block: ULong = 0UL,
    @ProtobufIndex(3)
    val app: ULong = 0UL,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated serializer for the three declared fields, used only as the fallback.
     */
    @Serializer(forClass = ProtocolVersion::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ProtocolVersion> {

        private val delegator: KSerializer<ProtocolVersion> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ProtocolVersion) {
            // Protobuf-converter encoders get the whole value through ProtocolVersionConverter in
            // one call.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ProtocolVersionConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ProtocolVersion {
            // Any decoder that is not a ProtobufConverterDecoder goes to the generated serializer
            // instead.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ProtocolVersionConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.p2p.ProtocolVersion"
    }
}
