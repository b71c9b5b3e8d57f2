/*
 * Maps between TxRecord and the generated Types.TxRecord message, giving the mapping library the
 * message's descriptor, parser and default instance. Both convert directions translate the action
 * through its enum number and copy the byte contents.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class TxRecordJvmConverter : ProtobufTypeMapper<TxRecord, Types.TxRecord> {
  public override val descriptor: Descriptors.Descriptor = Types.TxRecord.getDescriptor()

  public override val parser: Parser<Types.TxRecord> = Types.TxRecord.parser()

  public override val default: Types.TxRecord = Types.TxRecord.getDefaultInstance()

  /**
   * An action number with no matching TxAction constant makes forNumber throw.
   */
  public override fun convert(obj: Types.TxRecord): TxRecord = TxRecord(
      TxRecord.TxAction.forNumber(obj.action.number), obj.tx.toByteArray())

  public override fun convert(obj: TxRecord): Types.TxRecord = Types.TxRecord.newBuilder().apply {
    action = Types.TxRecord.TxAction.forNumber(obj.action.number)
    tx = ByteString.copyFrom(obj.tx)
  }.build()
}
