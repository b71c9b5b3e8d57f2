/*
 * Models a snapshot of chain state: version, chain identifier, several heights, the last block's
 * id and time, three validator sets, consensus parameters, and two byte-array hashes. Every
 * property has a default, so State() yields an all-empty value. KotlinxSerializer hands the value
 * to StateConverter when the encoder or decoder is of the protobuf converter kind. Otherwise it
 * uses the generated ReflectSerializer, whose descriptor it reuses.
 */
package pelveza.state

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
 * initialHeight carries protobuf index 14 although it is declared third. The index, not the
 * declaration order, identifies the field, so a new property needs an unused number. Because this
 * data class has ByteArray properties, equals and hashCode compare lastResultsHash and appHash by
 * array identity. Two States with equal hash bytes held in separate arrays are therefore not
 * equal.
 */
@Serializable(with = State.KotlinxSerializer::class)
@SerialName(State.TYPE_URL)
@ProtobufMessage(typeUrl = State.TYPE_URL)
data class State(
    @ProtobufIndex(1)
    val version: Version = Version(),
    @ProtobufIndex(2)
    val chainId: String = "",
    @ProtobufIndex(14)
    val initialHeight: Long = 0L,
    @ProtobufIndex(3)
    val lastBlockHeight: Long = 0L,
    @ProtobufIndex(4)
    val lastBlockId: pelveza.types.BlockID = pelveza.types.BlockID(),
    @ProtobufIndex(5)
    val lastBlockTime: google.protobuf.Timestamp = google.protobuf.Timestamp(),
    @ProtobufIndex(6)
    val nextValidators: pelveza.types.ValidatorSet = pelveza.types.ValidatorSet(),
    @ProtobufIndex(7)
    val validators: pelveza.types.ValidatorSet = pelveza.types.ValidatorSet(),
    @ProtobufIndex(8)
    val lastValidators: pelveza.types.ValidatorSet = pelveza.types.ValidatorSet(),
    @ProtobufIndex(9)
    val lastHeightValidatorsChanged: Long = 0L,
    @ProtobufIndex(10)
    val consensusParams: pelveza.types.ConsensusParams = pelveza.types.ConsensusParams(),
    @ProtobufIndex(11)
    val lastHeightConsensusParamsChanged: Long = 0L,
    @ProtobufIndex(12)
    val lastResultsHash: ByteArray = byteArrayOf(),
    @ProtobufIndex(13)
    val appHash: ByteArray = byteArrayOf(),
) : kr.jadekim.protobuf.type.ProtobufMessage {

    @Serializer(forClass = State::class)
    private object ReflectSerializer

    object KotlinxSerializer : KSerializer<State> {

        private val delegator: KSerializer<State> = ReflectSerializer

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: State) {
            if (encoder is ProtobufConverterEncoder) {
                // All fifteen properties, nested messages and byte arrays included, go to
                // StateConverter as one value.
                encoder.serialize(StateConverter, value)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): State {
            return if (decoder is ProtobufConverterDecoder) {
                decoder.deserialize(StateConverter)
            } else {
                // On the fallback path, properties absent from the input take the defaults
                // declared above.
                delegator.deserialize(decoder)
            }
        }
    }

    companion object {

        /**
         * Qualified by the state package.
         */
        const val TYPE_URL = "/pelveza.state.State"
    }
}
