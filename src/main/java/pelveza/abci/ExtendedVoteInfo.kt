/*
 * Couples a Validator with a signedLastBlock flag and raw voteExtension bytes, at protobuf fields
 * 1 to 3. The defaults are a default Validator, false and an empty array. Protobuf converter
 * encoders and decoders are routed to ExtendedVoteInfoConverter; other kotlinx formats use the
 * plugin-generated serializer over the same three properties.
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

@Serializable(with = ExtendedVoteInfo.KotlinxSerializer::class)
@SerialName(ExtendedVoteInfo.TYPE_URL)
@ProtobufMessage(typeUrl = ExtendedVoteInfo.TYPE_URL)
data class ExtendedVoteInfo(
    @ProtobufIndex(1)
    val validator: Validator = Validator(),
    @ProtobufIndex(2)
    val signedLastBlock: Boolean = false,
    @ProtobufIndex(3)
    val voteExtension: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * This generated serializer is kept distinct from the class's bound KotlinxSerializer, so the
     * fallback does not call itself.
     */
    @Serializer(forClass = ExtendedVoteInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ExtendedVoteInfo> {

        private val delegator: KSerializer<ExtendedVoteInfo> = ReflectSerializer

        /**
         * Reused from the generated serializer, so other formats see validator, signedLastBlock
         * and voteExtension by name.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ExtendedVoteInfo) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ExtendedVoteInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ExtendedVoteInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ExtendedVoteInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Used both as the serial name and as the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.ExtendedVoteInfo"
    }
}
