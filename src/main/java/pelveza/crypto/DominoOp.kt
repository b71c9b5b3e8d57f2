/*
 * Models a protobuf message made of three strings, key, input and output. It serializes with
 * DominoOpConverter when kotlinx runs under a protobuf converter encoder or decoder, and with a
 * plugin-generated field serializer otherwise.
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
 * All three strings default to empty, so DominoOp() is a valid message.
 */
@Serializable(with = DominoOp.KotlinxSerializer::class)
@SerialName(DominoOp.TYPE_URL)
@ProtobufMessage(typeUrl = DominoOp.TYPE_URL)
data class DominoOp(
    @ProtobufIndex(1)
    val key: String = "",
    @ProtobufIndex(2)
    val input: String = "",
    @ProtobufIndex(3)
    val output: String = "",
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * Generated by the kotlinx plugin from the properties; reached only through KotlinxSerializer.
     */
    @Serializer(forClass = DominoOp::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<DominoOp> {

        private val delegator: KSerializer<DominoOp> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DominoOp) {
            // The encoder's runtime type decides: protobuf converter encoders use the converter,
            // others the delegator.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(DominoOpConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): DominoOp {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(DominoOpConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.crypto.DominoOp"
    }
}
