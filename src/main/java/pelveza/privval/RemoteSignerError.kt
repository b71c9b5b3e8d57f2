/*
 * Models an error as an integer code and a text description, defaulting to 0 and an empty string.
 * Its KotlinxSerializer chooses per call. A ProtobufConverterEncoder or ProtobufConverterDecoder
 * goes through RemoteSignerErrorConverter, and any other format goes through the generated
 * ReflectSerializer. The response messages in this package hold RemoteSignerError() with code 0
 * and an empty description whenever they are built without an error argument.
 */
package pelveza.privval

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

@Serializable(with = RemoteSignerError.KotlinxSerializer::class)
@SerialName(RemoteSignerError.TYPE_URL)
@ProtobufMessage(typeUrl = RemoteSignerError.TYPE_URL)
data class RemoteSignerError(
    @ProtobufIndex(1)
    val code: Int = 0,
    @ProtobufIndex(2)
    val description: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RemoteSignerError::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RemoteSignerError> {

        private val delegator: KSerializer<RemoteSignerError> = ReflectSerializer

        /**
         * Taken from the generated serializer so the fallback format sees code at index 1 and
         * description at index 2.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RemoteSignerError) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RemoteSignerErrorConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RemoteSignerError {
            // Decoding mirrors serialize. Each call re-checks the decoder type, so one serializer
            // object serves both formats without keeping state.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RemoteSignerErrorConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.privval.RemoteSignerError"
    }
}
