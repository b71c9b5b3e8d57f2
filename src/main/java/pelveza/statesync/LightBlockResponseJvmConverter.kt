/*
 * Converts state-sync light block responses in both directions between the Kotlin data class and
 * the generated protobuf message, handing the one light block field to LightBlockConverter; the
 * descriptor, parser and default instance tie the mapper to that generated type.
 */
package pelveza.statesync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.LightBlockConverter

open class LightBlockResponseJvmConverter : ProtobufTypeMapper<LightBlockResponse, Types.LightBlockResponse> {

    override val descriptor: Descriptors.Descriptor = Types.LightBlockResponse.getDescriptor()
    override val parser: Parser<Types.LightBlockResponse> = Types.LightBlockResponse.parser()
    override val default: Types.LightBlockResponse = Types.LightBlockResponse.getDefaultInstance()

    override fun convert(obj: Types.LightBlockResponse) = LightBlockResponse(
        lightBlock = LightBlockConverter.convert(obj.lightBlock)
    )

    override fun convert(obj: LightBlockResponse): Types.LightBlockResponse =
        Types.LightBlockResponse.newBuilder()
            .apply {
                lightBlock = LightBlockConverter.convert(obj.lightBlock)
            }
            .build()

}
