/*
 * Converts an ABCI prepare-proposal response between its Kotlin model and the generated protobuf
 * message, in both directions. Each repeated element and the consensus-parameter updates are
 * handed to their own converters, so the two `convert` methods mirror each other field by field.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.ConsensusParamsConverter

public open class ResponsePrepareProposalJvmConverter : ProtobufTypeMapper<ResponsePrepareProposal, Types.ResponsePrepareProposal> {

  public override val descriptor: Descriptors.Descriptor = Types.ResponsePrepareProposal.getDescriptor()

  public override val parser: Parser<Types.ResponsePrepareProposal> = Types.ResponsePrepareProposal.parser()

  override val default: Types.ResponsePrepareProposal =
      Types.ResponsePrepareProposal.getDefaultInstance()

  override fun convert(obj: Types.ResponsePrepareProposal): ResponsePrepareProposal {
    val txRecords = obj.txRecordsList.map { TxRecordConverter.convert(it) }
    // `toByteArray` copies the bytes, so the model owns an array independent of the message.
    val appHash = obj.appHash.toByteArray()

    val txResults = obj.txResultsList.map { ExecTxResultConverter.convert(it) }
    val validatorUpdates = obj.validatorUpdatesList.map { ValidatorUpdateConverter.convert(it) }
    // An unset protobuf message field reads as its default instance, so this converts that default
    // rather than null.
    val consensusParamUpdates =
        ConsensusParamsConverter.convert(obj.consensusParamUpdates)

    return ResponsePrepareProposal(
        txRecords = txRecords,
        appHash = appHash,
        txResults = txResults,
        validatorUpdates = validatorUpdates,
        consensusParamUpdates = consensusParamUpdates,
    )
  }

  override fun convert(obj: ResponsePrepareProposal): Types.ResponsePrepareProposal {
    val builder = Types.ResponsePrepareProposal.newBuilder()

    builder.addAllTxRecords(obj.txRecords.map { TxRecordConverter.convert(it) })
    // `copyFrom` copies the array, so later edits to `obj.appHash` don't alter the built message.
    builder.setAppHash(ByteString.copyFrom(obj.appHash))
    builder.addAllTxResults(obj.txResults.map { ExecTxResultConverter.convert(it) })
    builder.addAllValidatorUpdates(obj.validatorUpdates.map { ValidatorUpdateConverter.convert(it) })
    // Setting this always marks the field present, even when the value equals the default.
    builder.setConsensusParamUpdates(ConsensusParamsConverter.convert(obj.consensusParamUpdates))

    return builder.build()
  }
}
