/*
 * Models a protobuf message pairing a key byte array with a Proof. It serializes with
 * ValueOpConverter under a protobuf converter encoder or decoder, and with a plugin-generated
 * field serializer in any other kotlinx format.
 */
package pelveza.crypto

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
 * key defaults to an empty array and proof to an empty Proof(), so ValueOp() needs no arguments.
 */
@Serializable(with = ValueOp.KotlinxSerializer::class)
@SerialName(ValueOp.TYPE_URL)
@ProtobufMessage(typeUrl = ValueOp.TYPE_URL)
data class ValueOp(
    @ProtobufIndex(1)
    val key: ByteArray = byteArrayOf(),
    @ProtobufIndex(2)
    val proof: Proof = Proof(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ValueOp::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ValueOp> {

        /**
         * Plugin-generated delegator that writes key and proof field by field for non-protobuf
         * formats.
         */
        private val delegator: KSerializer<ValueOp> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValueOp) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ValueOpConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValueOp {
            // Same rule as serialize, applied to the decoder's runtime type.
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ValueOpConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.crypto.ValueOp"
    }
}
