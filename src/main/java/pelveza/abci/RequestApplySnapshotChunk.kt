/*
 * Carries one snapshot chunk to apply: its index as a UInt, the chunk bytes and a sender string,
 * at protobuf fields 1 to 3. The defaults are zero, an empty array and an empty string. Protobuf
 * converter encoders and decoders go to RequestApplySnapshotChunkConverter, which also converts
 * the unsigned index to and from the generated message's integer type. Other formats use the
 * plugin-generated serializer.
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

@Serializable(with = RequestApplySnapshotChunk.KotlinxSerializer::class)
@SerialName(RequestApplySnapshotChunk.TYPE_URL)
@ProtobufMessage(typeUrl = RequestApplySnapshotChunk.TYPE_URL)
data class RequestApplySnapshotChunk(
    @ProtobufIndex(1)
    val index: UInt = 0U,
    @ProtobufIndex(2)
    val chunk: ByteArray = byteArrayOf(),
    @ProtobufIndex(3)
    val sender: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * A separate generated serializer is needed because the class's own serializer is
     * KotlinxSerializer, so delegating to it would recurse.
     */
    @Serializer(forClass = RequestApplySnapshotChunk::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestApplySnapshotChunk> {

        private val delegator: KSerializer<RequestApplySnapshotChunk> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestApplySnapshotChunk) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestApplySnapshotChunkConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestApplySnapshotChunk {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestApplySnapshotChunkConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestApplySnapshotChunk"
    }
}
