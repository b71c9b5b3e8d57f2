/*
 * Describes a snapshot as a protobuf message: height, format, chunk count, hash and metadata
 * bytes. KotlinxSerializer sends protobuf converter streams to SnapshotConverter and all other
 * formats to the property-based ReflectSerializer. TYPE_URL is both the serial name and the
 * protobuf type URL.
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

@Serializable(with = Snapshot.KotlinxSerializer::class)
@SerialName(Snapshot.TYPE_URL)
@ProtobufMessage(typeUrl = Snapshot.TYPE_URL)
data class Snapshot(
    @ProtobufIndex(1)
    val height: ULong = 0UL,
    @ProtobufIndex(2)
    val format: UInt = 0U,
    @ProtobufIndex(3)
    val chunks: UInt = 0U,
    @ProtobufIndex(4)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(5)
    val metadata: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = Snapshot::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Snapshot> {

        private val delegator: KSerializer<Snapshot> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Snapshot) {
            // Converter encoders get SnapshotConverter; every other encoder uses the
            // property-based delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(SnapshotConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Snapshot {
            // Converter decoders get SnapshotConverter; every other decoder uses
            // ReflectSerializer.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(SnapshotConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.Snapshot"
    }
}
