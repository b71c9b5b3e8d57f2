/*
 * Maps between the generated protobuf ParamsRequest message and the Kotlin ParamsRequest data
 * class in both directions, carrying only the height field across with asKotlinType and
 * asJavaType.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ParamsRequestJvmConverter :
    ProtobufTypeMapper<ParamsRequest, Types.ParamsRequest> {
  public open override val descriptor: Descriptors.Descriptor = Types.ParamsRequest.getDescriptor()

  public open override val parser: Parser<Types.ParamsRequest> = Types.ParamsRequest.parser()

  public override val default: Types.ParamsRequest = Types.ParamsRequest.getDefaultInstance()

  public override fun convert(obj: Types.ParamsRequest): ParamsRequest = ParamsRequest(
    height = obj.height.asKotlinType
  )

  /**
   * Uses a fresh builder on each call, so every call returns a new message built from the given
   * height alone.
   */
  public override fun convert(obj: ParamsRequest): Types.ParamsRequest {
    val builder = Types.ParamsRequest.newBuilder()
    builder.height = obj.height.asJavaType
    return builder.build()
  }
}
