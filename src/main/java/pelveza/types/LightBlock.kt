/*
 * Pairs a SignedHeader with a ValidatorSet and serializes the pair through KotlinxSerializer. That
 * serializer hands protobuf converter encoders and decoders to LightBlockConverter, while other
 * formats use the private plugin serializer, which handles each nested message with its own
 * serializer. TYPE_URL names the type for both annotations.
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
 * Both properties default to their no-argument constructors, so LightBlock() holds an all-default
 * header and validator set.
 */
@Serializable(with = LightBlock.KotlinxSerializer::class)
@SerialName(LightBlock.TYPE_URL)
@ProtobufMessage(typeUrl = LightBlock.TYPE_URL)
data class LightBlock(
    @ProtobufIndex(1)
    val signedHeader: SignedHeader = SignedHeader(),
    @ProtobufIndex(2)
    val validatorSet: ValidatorSet = ValidatorSet(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = LightBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<LightBlock> {

        /**
         * The plugin serializer is also the source of the descriptor, so both paths describe the
         * same two properties at indices 1 and 2.
         */
        private val delegator: KSerializer<LightBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LightBlock) {
            // A protobuf converter encoder gets LightBlockConverter and the whole block; every
            // other encoder gets the plugin serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(LightBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): LightBlock {
            // The same type check as in serialize, so the read path always matches the write path
            // for a given format.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(LightBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.LightBlock"
    }
}
