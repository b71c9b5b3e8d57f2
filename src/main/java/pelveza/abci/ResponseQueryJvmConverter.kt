/*
 * Converts ABCI query responses between the Kotlin ResponseQuery data class and the protobuf-java
 * Types.ResponseQuery, field by field and in both directions. Byte fields move between ByteArray
 * and ByteString. Proof operations go to ProofOpsConverter, in the same direction as the outer
 * call.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import pelveza.crypto.ProofOpsConverter

public open class ResponseQueryJvmConverter :
    ProtobufTypeMapper<ResponseQuery, Types.ResponseQuery> {

    /**
     * Descriptor, parser and default instance all come from the generated message, so the mapper
     * describes and parses the same wire type it builds.
     */
    public override val descriptor: Descriptors.Descriptor = Types.ResponseQuery.getDescriptor()

    public override val parser: Parser<Types.ResponseQuery> = Types.ResponseQuery.parser()

    override val default: Types.ResponseQuery = Types.ResponseQuery.getDefaultInstance()

    /**
     * toByteArray returns fresh arrays, so later changes to key or value in the Kotlin result do
     * not reach the protobuf message.
     */
    override fun convert(obj: Types.ResponseQuery): ResponseQuery = ResponseQuery(
        code = obj.code.asKotlinType,
        log = obj.log,
        info = obj.info,
        index = obj.index,
        key = obj.key.toByteArray(),
        value = obj.value.toByteArray(),
        proofOps = ProofOpsConverter.convert(obj.proofOps),
        height = obj.height,
        codespace = obj.codespace,
    )

    /**
     * ByteString.copyFrom copies key and value, so changing the Kotlin arrays after conversion
     * leaves the built message unchanged.
     */
    override fun convert(obj: ResponseQuery): Types.ResponseQuery = Types.ResponseQuery.newBuilder()
        .setCode(obj.code.asJavaType)
        .setLog(obj.log)
        .setInfo(obj.info)
        .setIndex(obj.index)
        .setKey(ByteString.copyFrom(obj.key))
        .setValue(ByteString.copyFrom(obj.value))
        .setProofOps(ProofOpsConverter.convert(obj.proofOps))
        .setHeight(obj.height)
        .setCodespace(obj.codespace)
        .build()
}
