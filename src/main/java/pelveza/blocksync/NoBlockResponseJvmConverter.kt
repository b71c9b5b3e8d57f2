/*
 * Copies the single height field between the Kotlin NoBlockResponse and the generated
 * Types.NoBlockResponse. It also supplies the generated descriptor, parser and default instance to
 * the mapper framework.
 */
package pelveza.blocksync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Left open so that the NoBlockResponseConverter singleton can extend it.
 */
open class NoBlockResponseJvmConverter :
  ProtobufTypeMapper<NoBlockResponse, Types.NoBlockResponse> {

  override val descriptor: Descriptors.Descriptor = Types.NoBlockResponse.getDescriptor()
  override val parser: Parser<Types.NoBlockResponse> = Types.NoBlockResponse.parser()
  override val default: Types.NoBlockResponse = Types.NoBlockResponse.getDefaultInstance()

  override fun convert(obj: Types.NoBlockResponse): NoBlockResponse = NoBlockResponse(
    obj.height,
  )

  override fun convert(obj: NoBlockResponse): Types.NoBlockResponse = Types.NoBlockResponse.newBuilder()
    .also {
      it.height = obj.height
    }
    .build()
}
