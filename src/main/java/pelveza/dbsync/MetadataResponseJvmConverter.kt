/*
 * Maps MetadataResponse to and from the generated Types.MetadataResponse message field by field.
 * It also exposes that message's descriptor, parser and default instance for the converter
 * framework to use.
 */
package pelveza.dbsync

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class MetadataResponseJvmConverter : ProtobufTypeMapper<MetadataResponse, Types.MetadataResponse> {

  override val descriptor: Descriptors.Descriptor = Types.MetadataResponse.getDescriptor()
  override val parser: Parser<Types.MetadataResponse> = Types.MetadataResponse.parser()
  override val default: Types.MetadataResponse = Types.MetadataResponse.getDefaultInstance()

  override fun convert(obj: Types.MetadataResponse): MetadataResponse {
    // Byte strings are copied into new arrays, and the height is turned into the Kotlin unsigned
    // value by asKotlinType.
    return MetadataResponse(
      obj.height.asKotlinType,
      obj.hash.toByteArray(),
      obj.filenamesList.map { it },
      obj.md5ChecksumList.map { it.toByteArray() }
    )
  }

  /**
   * Each call gets a new builder whose repeated fields start empty, so addAll leaves exactly the
   * Kotlin lists' elements. ByteString.copyFrom copies each array.
   */
  override fun convert(obj: MetadataResponse): Types.MetadataResponse = Types.MetadataResponse.newBuilder().apply {
    this@apply.height = obj.height.asJavaType
    this@apply.hash = ByteString.copyFrom(obj.hash)
    this@apply.addAllFilenames(obj.filenames.map { it })
    this@apply.addAllMd5Checksum(obj.md5Checksum.map { ByteString.copyFrom(it) })
  }.build()
}
