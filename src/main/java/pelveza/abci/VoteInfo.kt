/*
 * Pairs a Validator with a flag for whether it signed the last block, as a protobuf message.
 * KotlinxSerializer sends protobuf converter streams to VoteInfoConverter and all other formats to
 * the property-based ReflectSerializer. TYPE_URL supplies both the serial name and the protobuf
 * type URL.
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

@Serializable(with = VoteInfo.KotlinxSerializer::class)
@SerialName(VoteInfo.TYPE_URL)
@ProtobufMessage(typeUrl = VoteInfo.TYPE_URL)
data class VoteInfo(
    @ProtobufIndex(1)
    val validator: Validator = Validator(),
    @ProtobufIndex(2)
    val signedLastBlock: Boolean = false,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = VoteInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<VoteInfo> {

        private val delegator: KSerializer<VoteInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VoteInfo) {
            // Converter encoders get VoteInfoConverter; all others use the property-based
            // delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(VoteInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): VoteInfo {
            // Converter decoders get VoteInfoConverter; all others use ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(VoteInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.VoteInfo"
    }
}
