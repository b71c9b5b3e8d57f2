/*
 * Maps between the Kotlin ABCIParams and the generated Params.ABCIParams message, field by field
 * in each direction. Also supplies that message's descriptor, parser and default instance to the
 * protobuf layer.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ABCIParamsJvmConverter : ProtobufTypeMapper<ABCIParams, Params.ABCIParams> {
  public open override val descriptor: Descriptors.Descriptor = Params.ABCIParams.getDescriptor()

  public open override val parser: Parser<Params.ABCIParams> = Params.ABCIParams.parser()

  override val default: Params.ABCIParams = Params.ABCIParams.getDefaultInstance()

  override fun convert(obj: Params.ABCIParams): ABCIParams = ABCIParams(
    voteExtensionsEnableHeight = obj.voteExtensionsEnableHeight,
    recheckTx = obj.recheckTx,
  )

  /**
   * Both fields are always set. A zero height with a false flag still builds a message equal to
   * the default instance.
   */
  override fun convert(obj: ABCIParams): Params.ABCIParams {
    val builder = Params.ABCIParams.newBuilder()
    builder.setVoteExtensionsEnableHeight(obj.voteExtensionsEnableHeight)
    builder.setRecheckTx(obj.recheckTx)
    return builder.build()
  }
}
