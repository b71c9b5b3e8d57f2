/*
 * Pairs a Snapshot with an application hash, held as raw bytes, in a serializable message. On each
 * call, KotlinxSerializer chooses RequestOfferSnapshotConverter for protobuf converter encoders
 * and decoders and the plugin-generated ReflectSerializer for anything else. It reports the
 * generated serializer's descriptor in both cases.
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
 * snapshot defaults to a new Snapshot() and appHash to an empty array, so both field 1 and field 2
 * are non-null.
 */
@Serializable(with = RequestOfferSnapshot.KotlinxSerializer::class)
@SerialName(RequestOfferSnapshot.TYPE_URL)
@ProtobufMessage(typeUrl = RequestOfferSnapshot.TYPE_URL)
data class RequestOfferSnapshot(
    @ProtobufIndex(1)
    val snapshot: Snapshot = Snapshot(),
    @ProtobufIndex(2)
    val appHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Private, so callers reach it only through KotlinxSerializer.
     */
    @Serializer(forClass = RequestOfferSnapshot::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<RequestOfferSnapshot> {

        private val delegator: KSerializer<RequestOfferSnapshot> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestOfferSnapshot) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(RequestOfferSnapshotConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestOfferSnapshot {
            // Decoding mirrors serialize: the same type test picks either the converter or the
            // delegator.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(RequestOfferSnapshotConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.RequestOfferSnapshot"
    }
}
