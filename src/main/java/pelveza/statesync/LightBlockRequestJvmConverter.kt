/*
 * Maps LightBlockRequest to and from the protobuf-java message Types.LightBlockRequest. It
 * supplies the descriptor, parser and default instance that the ProtobufTypeMapper base works
 * with.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class LightBlockRequestJvmConverter : ProtobufTypeMapper<LightBlockRequest,
    Types.LightBlockRequest> {
  public open override val descriptor: Descriptors.Descriptor = Types.LightBlockRequest.getDescriptor()

  public open override val parser: Parser<Types.LightBlockRequest> = Types.LightBlockRequest.parser()

  public override val default: Types.LightBlockRequest =
      Types.LightBlockRequest.getDefaultInstance()

  /**
   * Height crosses over with asKotlinType here and with asJavaType in the reverse convert, so the
   * two directions mirror each other field for field.
   */
  public override fun convert(`obj`: Types.LightBlockRequest): LightBlockRequest {
    return LightBlockRequest(
      height = obj.height.asKotlinType,
    )
  }

  public override fun convert(`obj`: LightBlockRequest): Types.LightBlockRequest {
    return Types.LightBlockRequest.newBuilder().apply {
      setHeight(obj.height.asJavaType)
    }.build()
  }

  /**
   * Both byte-level methods only defer to the ProtobufTypeMapper defaults.
   */
  public override fun serialize(`obj`: LightBlockRequest): ByteArray {
    return super.serialize(obj)
  }

  public override fun deserialize(bytes: ByteArray): LightBlockRequest {
    return super.deserialize(bytes)
  }
}
