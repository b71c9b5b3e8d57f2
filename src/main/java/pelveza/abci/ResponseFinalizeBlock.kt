/*
 * Collects what finalizing a block returns: events, per-transaction ExecTxResult values, validator
 * updates, consensus parameter updates and the app hash bytes. KotlinxSerializer routes protobuf
 * converter encoders and decoders to ResponseFinalizeBlockConverter and everything else to the
 * plugin-generated ReflectSerializer. TYPE_URL serves as both the kotlinx serial name and the
 * protobuf message type URL.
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

@Serializable(with = ResponseFinalizeBlock.KotlinxSerializer::class)
@SerialName(ResponseFinalizeBlock.TYPE_URL)
@ProtobufMessage(typeUrl = ResponseFinalizeBlock.TYPE_URL)
data class ResponseFinalizeBlock(
    @ProtobufIndex(1)
    val events: List<Event> = emptyList(),
    @ProtobufIndex(2)
    val txResults: List<ExecTxResult> = emptyList(),
    @ProtobufIndex(3)
    val validatorUpdates: List<ValidatorUpdate> = emptyList(),
    @ProtobufIndex(4)
    val consensusParamUpdates: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
    @ProtobufIndex(5)
    val appHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = ResponseFinalizeBlock::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<ResponseFinalizeBlock> {

        private val delegator: KSerializer<ResponseFinalizeBlock> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseFinalizeBlock) {
            if (encoder is ProtobufConverterEncoder) {
                encoder.serialize(ResponseFinalizeBlockConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * The decoder check matches the one in serialize, so a given format takes the same kind of
         * path in both directions.
         */
        override fun deserialize(decoder: Decoder): ResponseFinalizeBlock {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(ResponseFinalizeBlockConverter)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        const val TYPE_URL = "/pelveza.abci.ResponseFinalizeBlock"
    }
}
