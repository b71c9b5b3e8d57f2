/*
 * Maps transaction results both ways between the Kotlin TxResult and the protobuf Types.TxResult,
 * and hands the nested execution result to ExecTxResultConverter.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

@Suppress("PropertyName")
open class TxResultJvmConverter: ProtobufTypeMapper<TxResult, Types.TxResult> {

    override val descriptor: Descriptors.Descriptor = Types.TxResult.getDescriptor()

    override val default: Types.TxResult = Types.TxResult.getDefaultInstance()

    override val parser: Parser<Types.TxResult> = Types.TxResult.parser()

    /**
     * Copies the protobuf tx bytes into a new array, and converts index through asKotlinType.
     */
    override fun convert(obj: Types.TxResult): TxResult = TxResult(
        height = obj.height,
        index = obj.index.asKotlinType,
        tx = obj.tx.toByteArray(),
        result = obj.result.let { ExecTxResultConverter.convert(it) }
    )

    override fun convert(obj: TxResult): Types.TxResult = Types.TxResult.newBuilder().apply {
        height = obj.height
        index = obj.index.asJavaType
        // copyFrom takes a snapshot, so later edits to obj.tx do not reach the built message.
        tx = ByteString.copyFrom(obj.tx)
        result = obj.result.let { ExecTxResultConverter.convert(it) }
    }.build()

}
