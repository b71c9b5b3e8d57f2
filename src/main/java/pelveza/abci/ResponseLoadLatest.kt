/*
 * Defines a protobuf message with no fields and sends its serialization down one of two paths.
 * When kotlinx.serialization passes in a ProtobufConverterEncoder or ProtobufConverterDecoder, the
 * work goes to ResponseLoadLatestConverter. Any other format uses a property-based serializer
 * instead. TYPE_URL gives the serial name and the protobuf type URL the same string.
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

@Serializable(with = ResponseLoadLatest.KotlinxSerializer::class)
@SerialName(ResponseLoadLatest.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseLoadLatest.TYPE_URL)
class ResponseLoadLatest(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseLoadLatest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseLoadLatest> {

        /**
         * This is the property-based fallback used by every format except the protobuf converter.
         */
        private val delegator: KSerializer<ResponseLoadLatest> = ReflectSerializer

        /**
         * Both branches report this one descriptor, so descriptor-driven formats see the same
         * shape whichever path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseLoadLatest) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseLoadLatestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseLoadLatest {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseLoadLatestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseLoadLatest"
    }
}
