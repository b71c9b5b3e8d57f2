/*
 * Has the same two fields as CommitInfo, a round and an ordered VoteInfo list defaulting to 0 and
 * empty, but its own type URL, so the two stay separate types for kotlinx and protobuf. Protobuf
 * converter encoders and decoders go to LastCommitInfoConverter; other formats use the generated
 * serializer.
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

@Serializable(with = LastCommitInfo.KotlinxSerializer::class)
@SerialName(LastCommitInfo.TYPE_URL)
@ProtobufMessage(typeUrl = LastCommitInfo.TYPE_URL)
data class LastCommitInfo(
    @ProtobufIndex(1)
    val round: Int = 0,
    @ProtobufIndex(2)
    val votes: List<VoteInfo> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated from the properties and kept separate, because LastCommitInfo's bound serializer
     * is KotlinxSerializer and falling back to it would recurse.
     */
    @Serializer(forClass = LastCommitInfo::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<LastCommitInfo> {

        private val delegator: KSerializer<LastCommitInfo> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LastCommitInfo) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(LastCommitInfoConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Chooses the read path from the decoder's runtime type, in the same way serialize chooses
         * the write path.
         */
        override fun deserialize(decoder: Decoder): LastCommitInfo {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(LastCommitInfoConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.LastCommitInfo"
    }
}
