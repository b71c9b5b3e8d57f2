/*
 * Wraps a list of Snapshot values in a protobuf message type. KotlinxSerializer hands protobuf
 * converter encoders and decoders to ResponseListSnapshotsConverter, whose mapping comes from
 * ResponseListSnapshotsJvmConverter. Every other format gets the plugin-generated
 * ReflectSerializer. TYPE_URL is both the kotlinx serial name and the protobuf message type URL.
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

@Serializable(with = ResponseListSnapshots.KotlinxSerializer::class)
@SerialName(ResponseListSnapshots.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseListSnapshots.TYPE_URL)
data class ResponseListSnapshots(
    @ProtobufIndex(1)
    val snapshots: List<Snapshot> = emptyList(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseListSnapshots::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseListSnapshots> {

        /**
         * delegator is the generated serializer, shared by descriptor and both fallback branches.
         */
        private val delegator: KSerializer<ResponseListSnapshots> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * On the converter path, ResponseListSnapshotsJvmConverter maps each Snapshot through
         * SnapshotConverter.
         */
        override fun serialize(encoder: Encoder, value: ResponseListSnapshots) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseListSnapshotsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseListSnapshots {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseListSnapshotsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseListSnapshots"
    }
}
