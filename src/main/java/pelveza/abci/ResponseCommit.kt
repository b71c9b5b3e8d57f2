/*
 * Holds one value returned for a commit, a signed retainHeight, and serializes it in two ways. The
 * KotlinxSerializer checks the encoder or decoder on each call. It delegates protobuf converter
 * ones to ResponseCommitConverter and all others to the plugin-generated ReflectSerializer.
 * TYPE_URL supplies both the serial name and the protobuf message type URL.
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

@Serializable(with = ResponseCommit.KotlinxSerializer::class)
@SerialName(ResponseCommit.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseCommit.TYPE_URL)
data class ResponseCommit(
    @ProtobufIndex(3)
    val retainHeight: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseCommit::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseCommit> {

        private val delegator: KSerializer<ResponseCommit> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseCommit) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseCommitConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Decoding mirrors serialize: the decoder's type alone picks either the converter or the
         * generated serializer.
         */
        override fun deserialize(decoder: Decoder): ResponseCommit {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseCommitConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseCommit"
    }
}
