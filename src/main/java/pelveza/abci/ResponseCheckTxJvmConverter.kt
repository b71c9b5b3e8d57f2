/*
 * Maps ResponseCheckTx between the Kotlin model and the generated protobuf message in both
 * directions. The descriptor, parser and default instance come from the generated
 * Types.ResponseCheckTx. The two convert overloads copy the same eight fields, changing code
 * through asKotlinType or asJavaType and data through ByteString.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ResponseCheckTxJvmConverter : ProtobufTypeMapper<ResponseCheckTx, Types.ResponseCheckTx> {
  public override val descriptor: Descriptors.Descriptor = Types.ResponseCheckTx.getDescriptor()

  public override val parser: Parser<Types.ResponseCheckTx> = Types.ResponseCheckTx.parser()

  override val default: Types.ResponseCheckTx = Types.ResponseCheckTx.getDefaultInstance()

  override fun convert(obj: Types.ResponseCheckTx): ResponseCheckTx = ResponseCheckTx(
      code = obj.code.asKotlinType,
      data = obj.data.toByteArray(),
      log = obj.log,
      gasWanted = obj.gasWanted,
      codespace = obj.codespace,
      sender = obj.sender,
      priority = obj.priority,
      gasEstimated = obj.gasEstimated
  )

  override fun convert(obj: ResponseCheckTx): Types.ResponseCheckTx {
    val builder = Types.ResponseCheckTx.newBuilder()
    builder.code = obj.code.asJavaType
    // copyFrom copies the bytes, so later edits to obj.data leave the built message unchanged.
    builder.data = ByteString.copyFrom(obj.data)
    builder.log = obj.log
    builder.gasWanted = obj.gasWanted
    builder.codespace = obj.codespace
    builder.sender = obj.sender
    builder.priority = obj.priority
    builder.gasEstimated = obj.gasEstimated
    return builder.build()
  }
}
