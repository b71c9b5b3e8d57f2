/*
 * Models a validator public key as exactly one of three raw-byte variants, and lets kotlinx
 * serialization choose between protobuf and structural encoding. KotlinxSerializer checks the
 * encoder or decoder at each call: protobuf converter instances are sent to PublicKeyConverter,
 * which maps to and from the generated Keys.PublicKey message, and all others go to the
 * plugin-generated ReflectSerializer. A PublicKey built without arguments holds an Ed25519 key
 * with an empty byte array.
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

/** PublicKey defines the keys available for use with Pelveza Validators */
@ProtobufMessage(typeUrl = "/pelveza.crypto.PublicKey")
@Serializable(with = PublicKey.KotlinxSerializer::class)
@SerialName("/pelveza.crypto.PublicKey")
data class PublicKey(
        val sum: SumOneOf = SumOneOf.Ed25519(byteArrayOf()),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    /**
     * Mirrors a protobuf oneof, where each variant's ProtobufIndex matches the case number used by
     * PublicKeyJvmConverter (1 Ed25519, 2 Secp256K1, 3 Sr25519).
     */
    @Serializable
    sealed interface SumOneOf {
        /** @serial 1 */
        @Serializable @JvmInline value class Ed25519(@ProtobufIndex(1) val value: ByteArray) : PublicKey.SumOneOf

        /** @serial 2 */
        @Serializable
        @JvmInline
        value class Secp256K1(@ProtobufIndex(2) val value: ByteArray) : PublicKey.SumOneOf

        /** @serial 3 */
        @Serializable @JvmInline value class Sr25519(@ProtobufIndex(3) val value: ByteArray) : PublicKey.SumOneOf
    }

    // Plugin-generated structural serializer, used when not encoding through protobuf
    @Serializer(forClass = PublicKey::class)
    private object ReflectSerializer : KSerializer<PublicKey>

    object KotlinxSerializer : KSerializer<PublicKey> {
        /**
         * Reusing ReflectSerializer's descriptor gives both encoding paths the same descriptor.
         */
        override val descriptor: SerialDescriptor = ReflectSerializer.descriptor
        override fun serialize(encoder: Encoder, value: PublicKey) {
            // The choice is made for each call, so the same PublicKey is written as a protobuf
            // message or structurally depending only on the encoder passed in.
            if (encoder is ProtobufConverterEncoder) encoder.serialize(PublicKeyConverter, value)
            else ReflectSerializer.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PublicKey {
            // Mirrors serialize, so a value read back must come from the same kind of decoder that
            // wrote it.
            return if (decoder is ProtobufConverterDecoder) decoder.deserialize(PublicKeyConverter)
            else ReflectSerializer.deserialize(decoder)
        }
    }
}
