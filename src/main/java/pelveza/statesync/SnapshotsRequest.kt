/*
 * Models a request that carries no fields. It is a plain class rather than a data class, so
 * equality is by identity, and two SnapshotsRequest() instances are never equal under ==.
 * KotlinxSerializer still chooses per call: protobuf converter encoders and decoders go through
 * SnapshotsRequestConverter, and other formats go through the generated ReflectSerializer.
 */
package pelveza.statesync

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

@Serializable(with = SnapshotsRequest.KotlinxSerializer::class)
@SerialName(SnapshotsRequest.TYPE_URL)
@ProtobufMessage(typeUrl = SnapshotsRequest.TYPE_URL)
class SnapshotsRequest(
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = SnapshotsRequest::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<SnapshotsRequest> {

        private val delegator: KSerializer<SnapshotsRequest> = ReflectSerializer

        /**
         * With no properties, the generated descriptor has zero elements.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SnapshotsRequest) {
            if (encoder is ProtobufConverterEncoder) {
                // Even an empty message goes through the converter, so the protobuf path stays
                // uniform with the other messages.
                encoder.serialize(SnapshotsRequestConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SnapshotsRequest {
            return if (decoder is ProtobufConverterDecoder) {
                // Each decode produces a new instance, never a shared one, unless the converter
                // reuses one.
                decoder.deserialize(SnapshotsRequestConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.statesync.SnapshotsRequest"
    }
}
