/*
 * Maps the Kotlin VersionParams value to and from the generated Params.VersionParams message,
 * copying the single appVersion field each way.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class VersionParamsJvmConverter : ProtobufTypeMapper<VersionParams, Params.VersionParams> {

    /**
     * The descriptor, parser and default all come from the generated message class, so the mapper
     * parses and describes exactly that type.
     */
    override val descriptor: Descriptors.Descriptor = Params.VersionParams.getDescriptor()
    override val parser: Parser<Params.VersionParams> = Params.VersionParams.parser()
    override val default: Params.VersionParams = Params.VersionParams.getDefaultInstance()

    override fun convert(obj: Params.VersionParams): VersionParams {
        return VersionParams(
            appVersion = obj.appVersion.asKotlinType
        )
    }

    /**
     * The builder is filled in and then built.
     */
    override fun convert(obj: VersionParams): Params.VersionParams {
        return Params.VersionParams.newBuilder()
            .also { builder ->
                builder.appVersion = obj.appVersion.asJavaType
            }.build()
    }

}
