/*
 * Has the same five fields as Evidence, under its own type URL: a MisbehaviorType, a Validator, a
 * height, a Timestamp and a total voting power, at protobuf fields 1 to 5. The defaults are
 * UNKNOWN, default nested messages and zeros, so Misbehavior() needs no arguments. Protobuf
 * converter encoders and decoders use MisbehaviorConverter; every other format uses the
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

@Serializable(with = Misbehavior.KotlinxSerializer::class)
@SerialName(Misbehavior.TYPE_URL)
@ProtobufMessage(typeUrl = Misbehavior.TYPE_URL)
data class Misbehavior(
    @ProtobufIndex(1)
    val type: MisbehaviorType = MisbehaviorType.UNKNOWN,
    @ProtobufIndex(2)
    val validator: Validator = Validator(),
    @ProtobufIndex(3)
    val height: Long = 0L,
    @ProtobufIndex(4)
    val time: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(5)
    val totalVotingPower: Long = 0L,
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * A distinct generated serializer is needed here; the class's own serializer is
     * KotlinxSerializer, so falling back to it would recurse.
     */
    @Serializer(forClass = Misbehavior::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Misbehavior> {

        private val delegator: KSerializer<Misbehavior> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * Dispatch depends only on the encoder's runtime type.
         */
        override fun serialize(encoder: Encoder, value: Misbehavior) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(MisbehaviorConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Misbehavior {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(MisbehaviorConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Serves as both the serial name and the protobuf type URL, so changing it changes both.
         */
        const val TYPE_URL = "/pelveza.abci.Misbehavior"
    }
}
