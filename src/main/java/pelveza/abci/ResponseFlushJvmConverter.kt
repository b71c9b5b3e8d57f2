/*
 * Converts the flush response between its Kotlin model and its protobuf message. Neither side has
 * any fields, so each direction just builds a new empty object.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseFlushJvmConverter :
  ProtobufTypeMapper<ResponseFlush, Types.ResponseFlush> {

  override val descriptor: Descriptors.Descriptor = Types.ResponseFlush.getDescriptor()
  override val parser: Parser<Types.ResponseFlush> = Types.ResponseFlush.parser()
  override val default: Types.ResponseFlush = Types.ResponseFlush.getDefaultInstance()

  /**
   * Nothing is read from obj, so any unknown fields it holds are dropped.
   */
  override fun convert(obj: Types.ResponseFlush): ResponseFlush =
    ResponseFlush(
    )

  override fun convert(obj: ResponseFlush): Types.ResponseFlush =
    Types.ResponseFlush.newBuilder().apply {
    }.build()
}
