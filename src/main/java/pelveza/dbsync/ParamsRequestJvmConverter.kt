/*
 * Maps between the Kotlin ParamsRequest and the generated Java Types.ParamsRequest, copying height
 * each way through asKotlinType and asJavaType.
 */
package pelveza.dbsync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ParamsRequestJvmConverter : ProtobufTypeMapper<ParamsRequest,
    Types.ParamsRequest> {
  /**
   * The descriptor, parser and default instance all come from the generated Types.ParamsRequest
   * class.
   */
  public override val descriptor: Descriptors.Descriptor = Types.ParamsRequest.getDescriptor()

  public override val parser: Parser<Types.ParamsRequest> = Types.ParamsRequest.parser()

  public override val default: Types.ParamsRequest = Types.ParamsRequest.getDefaultInstance()

  public override fun convert(obj: Types.ParamsRequest): ParamsRequest = run {
    ParamsRequest(height = obj.height.asKotlinType)
  }

  public override fun convert(obj: ParamsRequest): Types.ParamsRequest = run {
                // A fresh builder is created on each call, so no builder state carries over
                // between conversions.
                val builder = Types.ParamsRequest.newBuilder()
                builder.apply {
                  setHeight(obj.height.asJavaType)
                }
                builder.build()
              }
}
