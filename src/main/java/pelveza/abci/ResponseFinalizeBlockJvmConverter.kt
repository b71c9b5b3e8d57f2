/*
 * Converts a block-finalization response between its Kotlin model and its protobuf message, in
 * both directions. Each repeated field is mapped element by element through its own converter, so
 * list order is kept. The byte field is copied between ByteArray and ByteString.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseFinalizeBlockJvmConverter :
  ProtobufTypeMapper<ResponseFinalizeBlock, Types.ResponseFinalizeBlock> {

  override val descriptor: Descriptors.Descriptor = Types.ResponseFinalizeBlock.getDescriptor()
  override val parser: Parser<Types.ResponseFinalizeBlock> = Types.ResponseFinalizeBlock.parser()
  override val default: Types.ResponseFinalizeBlock = Types.ResponseFinalizeBlock.getDefaultInstance()

  /**
   * An unset consensusParamUpdates reads in protobuf as its default instance, so the params
   * converter gets a non-null message even when no update was sent.
   */
  override fun convert(obj: Types.ResponseFinalizeBlock): ResponseFinalizeBlock =
    ResponseFinalizeBlock(
      events = obj.eventsList.map { pelveza.abci.EventConverter.convert(it) },
      txResults = obj.txResultsList.map { pelveza.abci.ExecTxResultConverter.convert(it) },
      validatorUpdates = obj.validatorUpdatesList.map {
        pelveza.abci.ValidatorUpdateConverter.convert(
          it
        )
      },
      consensusParamUpdates = pelveza.types.ConsensusParamsConverter.convert(obj.consensusParamUpdates),
      appHash = obj.appHash.toByteArray(),
    )

  override fun convert(obj: ResponseFinalizeBlock): Types.ResponseFinalizeBlock =
    Types.ResponseFinalizeBlock.newBuilder().apply {
      addAllEvents(obj.events.map { pelveza.abci.EventConverter.convert(it) })
      addAllTxResults(obj.txResults.map { pelveza.abci.ExecTxResultConverter.convert(it) })
      addAllValidatorUpdates(obj.validatorUpdates.map { pelveza.abci.ValidatorUpdateConverter.convert(it) })
      consensusParamUpdates = pelveza.types.ConsensusParamsConverter.convert(obj.consensusParamUpdates)
      // copyFrom copies the array, so later changes to obj.appHash do not alter the built message.
      appHash = ByteString.copyFrom(obj.appHash)
    }.build()
}
