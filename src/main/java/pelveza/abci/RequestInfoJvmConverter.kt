/*
 * Maps RequestInfo to and from the generated protobuf message. The descriptor, parser and default
 * come straight from Types.RequestInfo, and the two convert overloads copy the four fields one by
 * one.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class RequestInfoJvmConverter : ProtobufTypeMapper<RequestInfo, Types.RequestInfo> {

    override val descriptor: Descriptors.Descriptor = Types.RequestInfo.getDescriptor()

    override val parser: Parser<Types.RequestInfo> = Types.RequestInfo.parser()

    override val default: Types.RequestInfo = Types.RequestInfo.getDefaultInstance()

    /**
     * blockVersion and p2PVersion go through asKotlinType here and asJavaType below, while version
     * and abciVersion are copied unchanged.
     */
    override fun convert(obj: Types.RequestInfo) = RequestInfo(
            version = obj.version,
            blockVersion = obj.blockVersion.asKotlinType,
            p2PVersion = obj.p2PVersion.asKotlinType,
            abciVersion = obj.abciVersion
    )

    /**
     * Each call fills a fresh builder, so all four fields are set from obj.
     */
    override fun convert(obj: RequestInfo): Types.RequestInfo = Types.RequestInfo.newBuilder().apply {
        this.version = obj.version
        this.blockVersion = obj.blockVersion.asJavaType
        this.p2PVersion = obj.p2PVersion.asJavaType
        this.abciVersion = obj.abciVersion
    }.build()

}
