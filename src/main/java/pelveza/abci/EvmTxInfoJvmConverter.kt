/*
 * Copies EvmTxInfo field by field to and from the generated Types.EvmTxInfo protobuf message; the
 * strings pass through unchanged, and only the nonce needs a type change.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class EvmTxInfoJvmConverter : ProtobufTypeMapper<EvmTxInfo, Types.EvmTxInfo> {

    override val descriptor: Descriptors.Descriptor = Types.EvmTxInfo.getDescriptor()

    override val parser: Parser<Types.EvmTxInfo> = Types.EvmTxInfo.parser()

    override val default: Types.EvmTxInfo = Types.EvmTxInfo.getDefaultInstance()

    override fun convert(obj: Types.EvmTxInfo): EvmTxInfo {
        val senderAddress = obj.senderAddress
        val nonce = obj.nonce
        val txHash = obj.txHash
        val vmError = obj.vmError

        // The message holds the nonce as a Java numeric type, while EvmTxInfo stores a ULong, so
        // asKotlinType converts it here and asJavaType converts it back when building.
        return EvmTxInfo(senderAddress, nonce.asKotlinType, txHash, vmError)
    }

    override fun convert(obj: EvmTxInfo): Types.EvmTxInfo {
        return Types.EvmTxInfo.newBuilder()
            .setSenderAddress(obj.senderAddress)
            .setNonce(obj.nonce.asJavaType)
            .setTxHash(obj.txHash)
            .setVmError(obj.vmError)
            .build()
    }
}
