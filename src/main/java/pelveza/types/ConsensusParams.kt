/*
 * Holds the chain's consensus parameters as seven sections, each defaulting to its own no-argument
 * instance, tagged with protobuf field indexes 1 to 7. All kotlinx serialization goes through
 * KotlinxSerializer, which looks at the encoder or decoder it receives. Protobuf converter
 * encoders and decoders are handed to ConsensusParamsConverter, and every other format falls back
 * to the plugin-generated ReflectSerializer. TYPE_URL feeds both the message annotation and the
 * serial name, so the two identifiers stay identical.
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
 * The type URL registered here must match the serial name below, since both read the same
 * companion constant.
 */
@ProtobufMessage(typeUrl = ConsensusParams.TYPE_URL)
@Serializable(with = ConsensusParams.KotlinxSerializer::class)
@SerialName(ConsensusParams.TYPE_URL)
public data class ConsensusParams(
    @ProtobufIndex(1)
    public val block: BlockParams = BlockParams(),
    @ProtobufIndex(2)
    public val evidence: EvidenceParams = EvidenceParams(),
    @ProtobufIndex(3)
    public val validator: ValidatorParams = ValidatorParams(),
    @ProtobufIndex(4)
    public val version: VersionParams = VersionParams(),
    @ProtobufIndex(5)
    public val synchrony: SynchronyParams = SynchronyParams(),
    @ProtobufIndex(6)
    public val timeout: TimeoutParams = TimeoutParams(),
    @ProtobufIndex(7)
    public val abci: ABCIParams = ABCIParams(),
) : kr.jadekim.protobuf.type.ProtobufMessage {
    // Plugin-generated structural serializer, used for formats other than the protobuf converter
    @Serializer(forClass = ConsensusParams::class)
    private object ReflectSerializer : KSerializer<ConsensusParams>

    public object KotlinxSerializer : KSerializer<ConsensusParams> {
        private val delegator: KSerializer<ConsensusParams> = ReflectSerializer

        /**
         * The descriptor always comes from the structural serializer, even when encoding takes the
         * converter path.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ConsensusParams) {
            // A runtime type check picks the path, so a converter encoder never reaches the
            // reflective serializer.
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ConsensusParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Mirrors serialize: a converter decoder reads through ConsensusParamsConverter, while any
         * other decoder uses the structural form.
         */
        override fun deserialize(decoder: Decoder): ConsensusParams = if (decoder is ProtobufConverterDecoder) {
            decoder.deserialize(ConsensusParamsConverter)
        } else {
            delegator.deserialize(decoder)
        }
    }

    public companion object {
        public const val TYPE_URL: String = "/pelveza.types.ConsensusParams"
    }
}
