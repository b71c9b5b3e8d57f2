/*
 * Declares a message type with no fields, wired into kotlinx serialization and the protobuf
 * converter layer. Its KotlinxSerializer sends protobuf converter encoders and decoders to
 * RequestCommitConverter and every other encoder or decoder to the plugin-generated
 * ReflectSerializer. It exposes that generated serializer's descriptor as its own.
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
 * This is a plain class because Kotlin data classes need at least one constructor property. Its
 * equals is therefore object identity.
 */
@Serializable(with = RequestCommit.KotlinxSerializer::class)
@SerialName(RequestCommit.TYPE_URL)
@ProtobufMessage(typeUrl = RequestCommit.TYPE_URL)
class RequestCommit(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestCommit::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestCommit> {

        private val delegator: KSerializer<RequestCommit> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestCommit) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestCommitConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestCommit {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestCommitConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * SerialName and ProtobufMessage share this constant, so renaming it changes the name in
         * both.
         */
        const val TYPE_URL = "/pelveza.abci.RequestCommit"
    }
}
