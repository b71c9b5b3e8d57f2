/*
 * Pairs a MisbehaviorType with a Validator, a height, a Timestamp and a total voting power, at
 * protobuf fields 1 to 5. The defaults are UNKNOWN, a default Validator, a default Timestamp and
 * zeros, so Evidence() needs no arguments. Protobuf converter encoders and decoders use
 * EvidenceConverter; any other format uses the plugin-generated serializer.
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

@Serializable(with = Evidence.KotlinxSerializer::class)
@SerialName(Evidence.TYPE_URL)
@ProtobufMessage(typeUrl = Evidence.TYPE_URL)
data class Evidence(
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
     * A separate generated serializer is required because Evidence is bound to KotlinxSerializer,
     * and delegating to that would loop.
     */
    @Serializer(forClass = Evidence::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<Evidence> {

        private val delegator: KSerializer<Evidence> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Evidence) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(EvidenceConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Returns whatever EvidenceConverter builds from the protobuf form, or the result of the
         * generated decode otherwise; no checks are added here.
         */
        override fun deserialize(decoder: Decoder): Evidence {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(EvidenceConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.Evidence"
    }
}
