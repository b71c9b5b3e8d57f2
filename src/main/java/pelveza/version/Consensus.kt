/*
 * Declares the Consensus version message, a pair of unsigned block and app version numbers that
 * both default to zero. Its serializer sends the protobuf converter encoder and decoder to
 * ConsensusConverter, which takes the whole value at once. Every other kotlinx format walks the
 * two properties through a plugin-generated serializer.
 */
package pelveza.version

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

@Serializable(with = Consensus.KotlinxSerializer::class)
@SerialName(Consensus.TYPE_URL)
@ProtobufMessage(typeUrl = Consensus.TYPE_URL)
data class Consensus(
    @ProtobufIndex(1)
    val block: ULong = 0UL,
    @ProtobufIndex(2)
    val app: ULong = 0UL,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * The generated fallback for non-converter formats. It stays separate from the class's own
     * serializer, which is KotlinxSerializer, so delegating cannot loop back.
     */
    @Serializer(forClass = Consensus::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Consensus> {

        private val delegator: KSerializer<Consensus> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Consensus) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ConsensusConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Consensus {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ConsensusConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.version.Consensus"
    }
}
