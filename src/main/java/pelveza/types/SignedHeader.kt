/*
 * Pairs a Header with a Commit and serializes the pair through KotlinxSerializer. Protobuf
 * converter encoders and decoders are sent to SignedHeaderConverter, and any other format to the
 * private plugin serializer. The plugin serializer also provides the descriptor, so both paths
 * describe the same two properties.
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
 * header and commit default to Header() and Commit(), at indices 1 and 2.
 */
@Serializable(with = SignedHeader.KotlinxSerializer::class)
@SerialName(SignedHeader.TYPE_URL)
@ProtobufMessage(typeUrl = SignedHeader.TYPE_URL)
data class SignedHeader(
    @ProtobufIndex(1)
    val header: Header = Header(),
    @ProtobufIndex(2)
    val commit: Commit = Commit(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SignedHeader::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SignedHeader> {

        /**
         * Fallback serializer; for each nested property it calls that property's own
         * KotlinxSerializer, which applies the same routing again.
         */
        private val delegator: KSerializer<SignedHeader> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignedHeader) {
            // Checks the encoder type once, at the top level, and hands SignedHeaderConverter the
            // complete value.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SignedHeaderConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SignedHeader {
            // The same check on the decode side picks SignedHeaderConverter or the plugin
            // serializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(SignedHeaderConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.SignedHeader"
    }
}
