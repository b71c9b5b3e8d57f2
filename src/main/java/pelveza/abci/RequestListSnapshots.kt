/*
 * Declares a message type with no fields that takes part in kotlinx serialization and the protobuf
 * converter layer. KotlinxSerializer tests each encoder and decoder: RequestListSnapshotsConverter
 * serves protobuf converter ones, and the private generated ReflectSerializer serves all others.
 * The generated serializer's descriptor stands for both paths.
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
 * This is a plain class because Kotlin data classes need at least one property. Two instances are
 * equal only if they are the same object.
 */
@Serializable(with = RequestListSnapshots.KotlinxSerializer::class)
@SerialName(RequestListSnapshots.TYPE_URL)
@ProtobufMessage(typeUrl = RequestListSnapshots.TYPE_URL)
class RequestListSnapshots(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = RequestListSnapshots::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestListSnapshots> {

        private val delegator: KSerializer<RequestListSnapshots> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestListSnapshots) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestListSnapshotsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestListSnapshots {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestListSnapshotsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Changing this string changes both the serial name and the protobuf type URL.
         */
        const val TYPE_URL = "/pelveza.abci.RequestListSnapshots"
    }
}
