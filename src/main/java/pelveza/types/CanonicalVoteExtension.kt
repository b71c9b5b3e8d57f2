/*
 * Defines the vote-extension record (extension bytes, height, round, chain id) and decides how
 * kotlinx serialization handles it. KotlinxSerializer checks the runtime encoder or decoder.
 * Protobuf converter encoders and decoders are given CanonicalVoteExtensionConverter, while every
 * other format goes through the plugin-generated ReflectSerializer.
 */
package pelveza.types

import kotlinx.serialization.ExperimentalSerializationApi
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
 * The type URL here and SerialName both come from TYPE_URL.
 */
@ProtobufMessage(
    typeUrl = CanonicalVoteExtension.TYPE_URL,
)
/**
 * Pointing at KotlinxSerializer instead of the plugin default is what enables the protobuf branch
 * below.
 */
@Serializable(with = CanonicalVoteExtension.KotlinxSerializer::class)
@SerialName(CanonicalVoteExtension.TYPE_URL)
public data class CanonicalVoteExtension(
    @ProtobufIndex(1)
    public val extension: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    public val height: Long = 0L,
    @ProtobufIndex(3)
    public val round: Long = 0L,
    @ProtobufIndex(4)
    public val chainId: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {
    public companion object {
        /**
         * Renaming this value changes the serial name seen by every kotlinx format, not only the
         * protobuf type URL.
         */
        public const val TYPE_URL: String = "/pelveza.types.CanonicalVoteExtension"
    }

    // Plugin-generated field-by-field serializer, used when no protobuf converter is involved
    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = CanonicalVoteExtension::class)
    private object ReflectSerializer : KSerializer<CanonicalVoteExtension>

    public object KotlinxSerializer : KSerializer<CanonicalVoteExtension> {
        /**
         * ReflectSerializer stays private, and this delegate is its only use.
         */
        private val delegator: KSerializer<CanonicalVoteExtension> = ReflectSerializer

        /**
         * Both branches share the generated descriptor, so formats that inspect it see the four
         * declared fields.
         */
        public override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Only the encoder's type decides the branch, and the value itself is not inspected.
         */
        override fun serialize(encoder: Encoder, value: CanonicalVoteExtension) {
            when (encoder) {
                is ProtobufConverterEncoder -> encoder.serialize(CanonicalVoteExtensionConverter, value)
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CanonicalVoteExtension = when (decoder) {
            is ProtobufConverterDecoder -> decoder.deserialize(CanonicalVoteExtensionConverter)
            else -> delegator.deserialize(decoder)
        }
    }
}
