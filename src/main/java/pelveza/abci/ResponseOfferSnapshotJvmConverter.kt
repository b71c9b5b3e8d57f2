/*
 * Converts between the Kotlin ResponseOfferSnapshot and its generated protobuf message in both
 * directions, copying only the result field.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ResponseOfferSnapshotJvmConverter : ProtobufTypeMapper<ResponseOfferSnapshot, Types.ResponseOfferSnapshot> {
  public override val descriptor: Descriptors.Descriptor = Types.ResponseOfferSnapshot.getDescriptor()

  public override val parser: Parser<Types.ResponseOfferSnapshot> = Types.ResponseOfferSnapshot.parser()

  public override val default: Types.ResponseOfferSnapshot = Types.ResponseOfferSnapshot.getDefaultInstance()

  /**
   * Enums are matched by wire number, not name, so both must keep the same numbering.
   */
  public override fun convert(obj: Types.ResponseOfferSnapshot): ResponseOfferSnapshot = ResponseOfferSnapshot(
      result = ResponseOfferSnapshot.Result.forNumber(obj.result.number)
  )

  /**
   * Builds a fresh message; every field but result stays at its default.
   */
  public override fun convert(obj: ResponseOfferSnapshot): Types.ResponseOfferSnapshot = Types.ResponseOfferSnapshot.newBuilder().apply {
    result = Types.ResponseOfferSnapshot.Result.forNumber(obj.result.number)
  }.build()
}
