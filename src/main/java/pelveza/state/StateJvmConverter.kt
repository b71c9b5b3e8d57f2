/*
 * Translates the State model to and from its generated protobuf message, field by field. Scalar
 * fields such as chainId and the heights are copied directly. Nested messages go through their own
 * converters (VersionConverter, BlockIDConverter, TimestampConverter, ValidatorSetConverter and
 * ConsensusParamsConverter), and the two hash fields switch between ByteString and ByteArray. Both
 * convert methods list the same fields, so any field added to State must be mapped in both of
 * them.
 */
package pelveza.state

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockIDConverter
import pelveza.types.ConsensusParamsConverter
import pelveza.types.ValidatorSetConverter

public open class StateJvmConverter : ProtobufTypeMapper<State, Types.State> {

    public override val descriptor: Descriptors.Descriptor =
        Types.State.getDescriptor()

    public override val parser: Parser<Types.State> =
        Types.State.parser()

    override val default: Types.State =
        Types.State.getDefaultInstance()

    /**
     * On decoding, toByteArray copies the ByteString contents into new arrays, so the resulting
     * State owns its hash bytes. An unset hash field yields an empty array.
     */
    override fun convert(obj: Types.State): State = State(
        version = VersionConverter.convert(obj.version),
        chainId = obj.chainId,
        initialHeight = obj.initialHeight,
        lastBlockHeight = obj.lastBlockHeight,
        lastBlockId = BlockIDConverter.convert(obj.lastBlockId),
        lastBlockTime = TimestampConverter.convert(obj.lastBlockTime),
        nextValidators = ValidatorSetConverter.convert(obj.nextValidators),
        validators = ValidatorSetConverter.convert(obj.validators),
        lastValidators = ValidatorSetConverter.convert(obj.lastValidators),
        lastHeightValidatorsChanged = obj.lastHeightValidatorsChanged,
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams),
        lastHeightConsensusParamsChanged = obj.lastHeightConsensusParamsChanged,
        lastResultsHash = obj.lastResultsHash.toByteArray(),
        appHash = obj.appHash.toByteArray()
    )

    override fun convert(obj: State): Types.State = Types.State.newBuilder().apply {
        version = VersionConverter.convert(obj.version)
        chainId = obj.chainId
        initialHeight = obj.initialHeight
        lastBlockHeight = obj.lastBlockHeight
        lastBlockId = BlockIDConverter.convert(obj.lastBlockId)
        // The same TimestampConverter used when reading turns the model's time back into a
        // protobuf Timestamp message.
        lastBlockTime = TimestampConverter.convert(obj.lastBlockTime)
        nextValidators = ValidatorSetConverter.convert(obj.nextValidators)
        validators = ValidatorSetConverter.convert(obj.validators)
        lastValidators = ValidatorSetConverter.convert(obj.lastValidators)
        lastHeightValidatorsChanged = obj.lastHeightValidatorsChanged
        consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
        lastHeightConsensusParamsChanged = obj.lastHeightConsensusParamsChanged
        // ByteString.copyFrom copies the array, so later changes to the State's hash arrays do not
        // alter the built message.
        lastResultsHash = ByteString.copyFrom(obj.lastResultsHash)
        appHash = ByteString.copyFrom(obj.appHash)
    }.build()

}
