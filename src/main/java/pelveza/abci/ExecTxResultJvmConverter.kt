/*
 * Maps ExecTxResult between the Kotlin model and its generated protobuf message in both
 * directions, field by field. Nested events and evmTxInfo are handed to EventConverter and
 * EvmTxInfoConverter, so changes to those mappings also change what this class produces. The
 * descriptor, parser and default instance come from the generated Types.ExecTxResult, for use
 * through the ProtobufTypeMapper interface.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class ExecTxResultJvmConverter : ProtobufTypeMapper<ExecTxResult, Types.ExecTxResult> {

    override val descriptor: Descriptors.Descriptor = Types.ExecTxResult.getDescriptor()
    override val parser: Parser<Types.ExecTxResult> = Types.ExecTxResult.parser()
    override val default: Types.ExecTxResult = Types.ExecTxResult.getDefaultInstance()

    override fun convert(obj: Types.ExecTxResult): ExecTxResult = with(obj) {
        return ExecTxResult(
            code = code.asKotlinType,
            data = data.toByteArray(),
            log = log,
            info = info,
            gasWanted = gasWanted,
            gasUsed = gasUsed,
            events = eventsList.map { EventConverter.convert(it) },
            codespace = codespace,
            evmTxInfo = EvmTxInfoConverter.convert(evmTxInfo),
        )
    }

    override fun convert(obj: ExecTxResult): Types.ExecTxResult = with(obj) {
        val builder = Types.ExecTxResult.newBuilder()

        builder.code = code.asJavaType
        // ByteString.copyFrom copies the array, so later changes to data do not alter the built
        // message.
        builder.data = ByteString.copyFrom(data)
        builder.log = log
        builder.info = info
        builder.gasWanted = gasWanted
        builder.gasUsed = gasUsed
        builder.addAllEvents(events.map { EventConverter.convert(it) })
        builder.codespace = codespace
        builder.evmTxInfo = EvmTxInfoConverter.convert(evmTxInfo)

        return builder.build()
    }

}
