/*
 * Maps field by field in both directions between the Kotlin ProtocolVersion value and the
 * generated Java message Types.ProtocolVersion. The descriptor, parser and default give the mapper
 * the Java message's metadata, so bytes can be parsed into Types.ProtocolVersion before convert
 * produces the Kotlin value.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ProtocolVersionJvmConverter :
    ProtobufTypeMapper<ProtocolVersion, Types.ProtocolVersion> {
  override val descriptor: Descriptors.Descriptor = Types.ProtocolVersion.getDescriptor()

  override val parser: Parser<Types.ProtocolVersion> = Types.ProtocolVersion.parser()

  override val default: Types.ProtocolVersion = Types.ProtocolVersion.getDefaultInstance()

  override fun convert(obj: Types.ProtocolVersion): ProtocolVersion {
    // Copies p2P, block and app, with asKotlinType changing each value's representation.
    return ProtocolVersion(
        p2P = obj.getP2P().asKotlinType,
        block = obj.getBlock().asKotlinType,
        app = obj.getApp().asKotlinType,
    )
  }

  override fun convert(obj: ProtocolVersion): Types.ProtocolVersion {
    // Builds a fresh message setting all three fields.
    return Types.ProtocolVersion.newBuilder().apply {
      this.setP2P(obj.p2P.asJavaType)
      this.setBlock(obj.block.asJavaType)
      this.setApp(obj.app.asJavaType)
    }.build()
  }
}
