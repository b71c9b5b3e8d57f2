/*
 * Maps between the generated protobuf ParamsResponse and the Kotlin ParamsResponse. The height is
 * converted with asKotlinType and asJavaType, and the nested consensus parameters are delegated to
 * ConsensusParamsConverter in each direction. The descriptor, parser and default instance all come
 * from the generated class.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import pelveza.types.ConsensusParamsConverter

public open class ParamsResponseJvmConverter :
    ProtobufTypeMapper<ParamsResponse, Types.ParamsResponse> {
  public open override val descriptor: Descriptors.Descriptor = Types.ParamsResponse.getDescriptor()

  public open override val parser: Parser<Types.ParamsResponse> = Types.ParamsResponse.parser()

  public override val default: Types.ParamsResponse = Types.ParamsResponse.getDefaultInstance()

  /**
   * An unset consensusParams field reads back as the generated default instance, which is
   * converted like any other value.
   */
  public override fun convert(obj: Types.ParamsResponse): ParamsResponse = ParamsResponse(
    height = obj.height.asKotlinType,
    consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
  )

  public override fun convert(obj: ParamsResponse): Types.ParamsResponse {
    val builder = Types.ParamsResponse.newBuilder()
    builder.height = obj.height.asJavaType
    // Setting the message field marks it present, even when the converted parameters equal the
    // defaults.
    builder.consensusParams = ConsensusParamsConverter.convert(obj.consensusParams)
    return builder.build()
  }
}
