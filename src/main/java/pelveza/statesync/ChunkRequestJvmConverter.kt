/*
 * Maps between the Kotlin ChunkRequest and the protobuf-generated Types.ChunkRequest message. Both
 * directions copy height, format and index field by field and convert each value with the
 * library's asKotlinType or asJavaType extensions.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class ChunkRequestJvmConverter : ProtobufTypeMapper<ChunkRequest, Types.ChunkRequest> {

  /**
   * The descriptor, parser and default instance come straight from the generated message class, so
   * they match its schema.
   */
  override val descriptor: Descriptors.Descriptor = Types.ChunkRequest.getDescriptor()

  override val parser: Parser<Types.ChunkRequest> = Types.ChunkRequest.parser()

  override val default: Types.ChunkRequest = Types.ChunkRequest.getDefaultInstance()

  override fun convert(obj: Types.ChunkRequest): ChunkRequest {
    return ChunkRequest(
      obj.getHeight().asKotlinType,
      obj.getFormat().asKotlinType,
      obj.getIndex().asKotlinType
    )
  }

  /**
   * Builds a new message on each call by passing every field through asJavaType into the builder.
   */
  override fun convert(obj: ChunkRequest): Types.ChunkRequest {
    val builder = Types.ChunkRequest.newBuilder()
    builder.setHeight(obj.height.asJavaType)
    builder.setFormat(obj.format.asJavaType)
    builder.setIndex(obj.index.asJavaType)
    return builder.build()
  }
}
