/*
 * Pairs a block hash with a canonical part set header. KotlinxSerializer checks for a protobuf
 * converter encoder or decoder and, if it finds one, uses CanonicalBlockIDConverter for the whole
 * value. Otherwise it falls back to the plugin-generated ReflectSerializer, whose descriptor is
 * shared by both paths.
 */
package pelveza.types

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
 * The hash defaults to an empty array and partSetHeader to CanonicalPartSetHeader(), so
 * CanonicalBlockID() holds an empty hash and a zero total.
 */
@Serializable(with = CanonicalBlockID.KotlinxSerializer::class)
@SerialName(CanonicalBlockID.TYPE_URL)
@ProtobufMessage(typeUrl = CanonicalBlockID.TYPE_URL)
data class CanonicalBlockID(
    @ProtobufIndex(1)
    val hash: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val partSetHeader: CanonicalPartSetHeader = CanonicalPartSetHeader(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the plugin from the two fields, because the with= serializer takes over the
     * default slot.
     */
    @Serializer(forClass = CanonicalBlockID::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<CanonicalBlockID> {

        private val delegator: KSerializer<CanonicalBlockID> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CanonicalBlockID) {
            // On this branch the nested CanonicalPartSetHeader is converted as part of the whole
            // object rather than through its own KotlinxSerializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(CanonicalBlockIDConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CanonicalBlockID {
            // Reading uses the same decision, so a converter decoder returns a whole
            // CanonicalBlockID in one step.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(CanonicalBlockIDConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.types.CanonicalBlockID"
    }
}
