/*
 * Declares a field-less message type registered with kotlinx serialization and the protobuf
 * converter layer under one type URL. KotlinxSerializer forwards protobuf converter encoders and
 * decoders to RequestFlushConverter. It hands every other encoder or decoder to the generated
 * ReflectSerializer and also exposes that serializer's descriptor.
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
 * With no constructor properties this cannot be a data class, so instances compare by identity.
 */
@Serializable(with = RequestFlush.KotlinxSerializer::class)
@SerialName(RequestFlush.TYPE_URL)
@ProtobufMessage(typeUrl = RequestFlush.TYPE_URL)
class RequestFlush(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestFlush::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestFlush> {

        private val delegator: KSerializer<RequestFlush> = ReflectSerializer

        /**
         * Both the converter path and the generated path report this one descriptor.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestFlush) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestFlushConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestFlush {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestFlushConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestFlush"
    }
}
