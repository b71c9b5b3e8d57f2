/*
 * Maps between the Kotlin LightBlockRequest and the generated protobuf Types.LightBlockRequest by
 * copying its single height field. The value is converted with asKotlinType going in and
 * asJavaType going out.
 */
package pelveza.dbsync

import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

@Suppress("UNUSED_EXPRESSION")
open class LightBlockRequestJvmConverter : ProtobufTypeMapper<LightBlockRequest, Types.LightBlockRequest> {

    /**
     * The descriptor, parser and default instance all come from the generated type, so protobuf
     * parsing stays with that class.
     */
    override val descriptor = Types.LightBlockRequest.getDescriptor()
    override val parser: Parser<Types.LightBlockRequest> = Types.LightBlockRequest.parser()
    override val default: Types.LightBlockRequest = Types.LightBlockRequest.getDefaultInstance()

    override fun convert(obj: Types.LightBlockRequest): LightBlockRequest = LightBlockRequest(
        height = obj.height.asKotlinType,
    )

    override fun convert(obj: LightBlockRequest): Types.LightBlockRequest = Types.LightBlockRequest.newBuilder()
        .apply {
            height = obj.height.asJavaType
        }
        .build()

}
