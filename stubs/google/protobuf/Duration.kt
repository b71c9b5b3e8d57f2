// Stand-in for the Kotlin google.protobuf types of the kr.jadekim.protobuf runtime, which no
// registry serves: google.protobuf.Duration as a Kotlin message.
package google.protobuf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.annotation.ProtobufMessage
import kr.jadekim.protobuf.kotlinx.ProtobufConverterDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufConverterEncoder

@Serializable(with = Duration.KotlinxSerializer::class)
@SerialName(Duration.TYPE_URL)
@ProtobufMessage(typeUrl = Duration.TYPE_URL)
data class Duration(
    @ProtobufIndex(1)
    val seconds: Long = 0L,
    @ProtobufIndex(2)
    val nanos: Int = 0,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Duration::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Duration> {

        private val delegator: KSerializer<Duration> = ReflectSerializer

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Duration) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(DurationConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Duration {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(DurationConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/google.protobuf.Duration"
    }
}
