/*
 * Holds a hash, a validator address, a height and vote extension bytes in one serializable
 * message. Protobuf converter encoders and decoders are served by
 * RequestVerifyVoteExtensionConverter, which takes its mapping from
 * RequestVerifyVoteExtensionJvmConverter. All other formats use the private plugin-generated
 * ReflectSerializer, whose descriptor KotlinxSerializer exposes as its own.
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

/**
 * Three of the four fields are ByteArray with empty defaults, and height defaults to 0L, so
 * RequestVerifyVoteExtension() can be built with no arguments.
 */
@Serializable(with = RequestVerifyVoteExtension.KotlinxSerializer::class)
@SerialName(RequestVerifyVoteExtension.TYPE_URL)
@ProtobufMessage(typeUrl = RequestVerifyVoteExtension.TYPE_URL)
data class RequestVerifyVoteExtension(
    @ProtobufIndex(1)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val validatorAddress: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val height: Long = 0L,
    @ProtobufIndex(4)
    val voteExtension: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestVerifyVoteExtension::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestVerifyVoteExtension> {

        private val delegator: KSerializer<RequestVerifyVoteExtension> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * The route is chosen on each call, so the same value may be written by the converter for
         * one encoder and by the generated serializer for another.
         */
        override fun serialize(encoder: Encoder, value: RequestVerifyVoteExtension) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestVerifyVoteExtensionConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestVerifyVoteExtension {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestVerifyVoteExtensionConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestVerifyVoteExtension"
    }
}
