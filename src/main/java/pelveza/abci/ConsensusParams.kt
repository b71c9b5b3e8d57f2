/*
 * Groups four parameter messages at protobuf fields 1 to 4: BlockParams from this package, plus
 * evidence, validator and version parameters from pelveza.types. Each field defaults to a freshly
 * built default instance, so ConsensusParams() needs no arguments. Protobuf converter encoders and
 * decoders receive ConsensusParamsConverter. Other formats get a plugin-generated serializer that
 * uses each member's own serializer for the nested fields.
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

@Serializable(with = ConsensusParams.KotlinxSerializer::class)
@SerialName(ConsensusParams.TYPE_URL)
@ProtobufMessage(typeUrl = ConsensusParams.TYPE_URL)
data class ConsensusParams(
    @ProtobufIndex(1)
    val block: BlockParams = BlockParams(),
    @ProtobufIndex(2)
    val evidence: pelveza.types.EvidenceParams = pelveza.types.EvidenceParams(),
    @ProtobufIndex(3)
    val validator: pelveza.types.ValidatorParams = pelveza.types.ValidatorParams(),
    @ProtobufIndex(4)
    val version: pelveza.types.VersionParams = pelveza.types.VersionParams(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    /**
     * A separate generated serializer is needed because the class is bound to KotlinxSerializer,
     * and delegating there would recurse.
     */
    @Serializer(forClass = ConsensusParams::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ConsensusParams> {

        private val delegator: KSerializer<ConsensusParams> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * The path is chosen on each call from the encoder's runtime type, not configured once.
         */
        override fun serialize(encoder: Encoder, value: ConsensusParams) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ConsensusParamsConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ConsensusParams {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ConsensusParamsConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Serves both as the kotlinx serial name and as the protobuf type URL, so renaming it
         * changes both.
         */
        const val TYPE_URL = "/pelveza.abci.ConsensusParams"
    }
}
