/*
 * Holds a round and an ordered list of ExtendedVoteInfo entries, defaulting to 0 and an empty
 * list. When the encoder or decoder is a protobuf converter one, ExtendedCommitInfoConverter does
 * the mapping. All other formats use a serializer generated from the two properties, which uses
 * ExtendedVoteInfo's own serializer for each list element.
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

@Serializable(with = ExtendedCommitInfo.KotlinxSerializer::class)
@SerialName(ExtendedCommitInfo.TYPE_URL)
@ProtobufMessage(typeUrl = ExtendedCommitInfo.TYPE_URL)
data class ExtendedCommitInfo(
    @ProtobufIndex(1)
    val round: Int = 0,
    @ProtobufIndex(2)
    val votes: List<ExtendedVoteInfo> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Kept separate from KotlinxSerializer so the fallback path cannot re-enter it.
     */
    @Serializer(forClass = ExtendedCommitInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ExtendedCommitInfo> {

        private val delegator: KSerializer<ExtendedCommitInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Only the encoder's runtime type matters; the value itself is not inspected before
         * dispatch.
         */
        override fun serialize(encoder: Encoder, value: ExtendedCommitInfo) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ExtendedCommitInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ExtendedCommitInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ExtendedCommitInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * The same string names the type for both kotlinx and protobuf.
         */
        const val TYPE_URL = "/pelveza.abci.ExtendedCommitInfo"
    }
}
