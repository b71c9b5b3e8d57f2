/*
 * Maps between LightBlockResponse and the generated Types.LightBlockResponse. Its single
 * lightBlock field is passed through LightBlockConverter in both directions. The descriptor,
 * parser and default instance come straight from the generated type.
 */
package pelveza.dbsync

import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.LightBlockConverter

@Suppress("UNUSED_EXPRESSION")
open class LightBlockResponseJvmConverter : ProtobufTypeMapper<LightBlockResponse, Types.LightBlockResponse> {

    override val descriptor = Types.LightBlockResponse.getDescriptor()
    override val parser: Parser<Types.LightBlockResponse> = Types.LightBlockResponse.parser()
    override val default: Types.LightBlockResponse = Types.LightBlockResponse.getDefaultInstance()

    override fun convert(obj: Types.LightBlockResponse): LightBlockResponse = LightBlockResponse(
        lightBlock = LightBlockConverter.convert(obj.lightBlock),
    )

    /**
     * Builds a fresh protobuf message and sets the converted block before build().
     */
    override fun convert(obj: LightBlockResponse): Types.LightBlockResponse = Types.LightBlockResponse.newBuilder()
        .apply {
            lightBlock = LightBlockConverter.convert(obj.lightBlock)
        }
        .build()

}
