/*
 * Holds one commit record (height, round, block id and a list of extended signatures) as a Kotlin
 * data class that can be serialized in two ways. When the encoder or decoder is a protobuf
 * converter one, KotlinxSerializer hands the value to ExtendedCommitConverter, which maps it to
 * and from the generated protobuf message. Any other encoder or decoder falls back to the
 * plugin-generated structural serializer.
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

@ProtobufMessage(ExtendedCommit.TYPE_URL)
@Serializable(with = ExtendedCommit.KotlinxSerializer::class)
@SerialName(ExtendedCommit.TYPE_URL)
data class ExtendedCommit(
    @ProtobufIndex(1) val height: Long = 0,
    @ProtobufIndex(2) val round: Int = 0,
    @ProtobufIndex(3) val blockId: pelveza.types.BlockID = pelveza.types.BlockID(),
    @ProtobufIndex(4) val extendedSignatures: List<pelveza.types.ExtendedCommitSig> = listOf()
) : kr.jadekim.protobuf.type.ProtobufMessage {
    companion object {
        /**
         * This one string is both the protobuf type URL and the kotlinx serial name, so changing
         * it changes both identifiers.
         */
        const val TYPE_URL = "/pelveza.types.ExtendedCommit"
    }

    // Plugin-generated structural serializer, used when not encoding through a protobuf converter
    @Serializer(forClass = ExtendedCommit::class)
    private object ReflectSerializer : KSerializer<ExtendedCommit>

    object KotlinxSerializer : KSerializer<ExtendedCommit> {
        private val delegator: KSerializer<ExtendedCommit> = ReflectSerializer
        override val descriptor: SerialDescriptor get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ExtendedCommit) {
            // The converter check runs first; without it, protobuf converter encoders would get
            // the structural field-by-field encoding instead.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ExtendedCommitConverter, value)
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ExtendedCommit {
            if (decoder is ProtobufConverterDecoder) {
                return decoder.deserialize(ExtendedCommitConverter)
            }

            return delegator.deserialize(decoder)
        }
    }
}
