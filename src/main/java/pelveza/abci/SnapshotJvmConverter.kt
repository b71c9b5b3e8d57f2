/*
 * Maps the Kotlin Snapshot value to and from the generated Types.Snapshot protobuf message, field
 * by field in both directions. The default instance, descriptor and parser describe the message
 * type for the mapper interface, and the two convert overloads handle each direction.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class SnapshotJvmConverter : ProtobufTypeMapper<Snapshot, Types.Snapshot> {
  override val default: Types.Snapshot = Types.Snapshot.getDefaultInstance()

  override val descriptor: Descriptors.Descriptor = Types.Snapshot.getDescriptor()

  override val parser: Parser<Types.Snapshot> = Types.Snapshot.parser()

  override fun convert(obj: Types.Snapshot) = Snapshot(
      height = obj.height.asKotlinType,
      format = obj.format.asKotlinType,
      chunks = obj.chunks.asKotlinType,
      hash = obj.hash.toByteArray(),
      metadata = obj.metadata.toByteArray()
  )

  override fun convert(obj: Snapshot): Types.Snapshot {
    val builder = Types.Snapshot.newBuilder()
    builder.height = obj.height.asJavaType
    builder.format = obj.format.asJavaType
    builder.chunks = obj.chunks.asJavaType
    // copyFrom copies the array, so later changes to obj.hash or obj.metadata do not reach the
    // built message.
    builder.hash = ByteString.copyFrom(obj.hash)
    builder.metadata = ByteString.copyFrom(obj.metadata)
    return builder.build()
  }
}
