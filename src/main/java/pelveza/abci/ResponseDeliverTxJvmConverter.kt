/*
 * Maps a transaction delivery response field by field, in both directions, between the Kotlin
 * ResponseDeliverTx model and the generated protobuf Types.ResponseDeliverTx message. Nested
 * events and the EVM transaction info are handed to EventConverter and EvmTxInfoConverter in both
 * directions.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class ResponseDeliverTxJvmConverter : ProtobufTypeMapper<ResponseDeliverTx, Types.ResponseDeliverTx> {

    /**
     * The default instance, descriptor and parser come from the generated message class, which the
     * ProtobufTypeMapper interface requires.
     */
    override val default: Types.ResponseDeliverTx = Types.ResponseDeliverTx.getDefaultInstance()
    override val descriptor: Descriptors.Descriptor = Types.ResponseDeliverTx.getDescriptor()
    override val parser: Parser<Types.ResponseDeliverTx> = Types.ResponseDeliverTx.parser()

    override fun convert(obj: Types.ResponseDeliverTx): ResponseDeliverTx {
        return ResponseDeliverTx(
            code = obj.code.asKotlinType,
            data = obj.data.toByteArray(),
            log = obj.log,
            info = obj.info,
            gasWanted = obj.gasWanted,
            gasUsed = obj.gasUsed,
            events = obj.eventsList.map { EventConverter.convert(it) },
            codespace = obj.codespace,
            evmTxInfo = EvmTxInfoConverter.convert(obj.evmTxInfo)
        )
    }

    override fun convert(obj: ResponseDeliverTx): Types.ResponseDeliverTx {
        return Types.ResponseDeliverTx.newBuilder().also { builder ->
            builder.code = obj.code.asJavaType
            // copyFrom copies the array, so the built message does not change if obj.data is
            // modified afterward.
            builder.data = ByteString.copyFrom(obj.data)
            builder.log = obj.log
            builder.info = obj.info
            builder.gasWanted = obj.gasWanted
            builder.gasUsed = obj.gasUsed
            builder.addAllEvents(obj.events.map { EventConverter.convert(it) })
            builder.codespace = obj.codespace
            builder.evmTxInfo = EvmTxInfoConverter.convert(obj.evmTxInfo)
        }.build()
    }
}
