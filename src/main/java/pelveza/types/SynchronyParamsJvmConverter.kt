/*
 * Maps in both directions between the Kotlin SynchronyParams and the generated Java class
 * Params.SynchronyParams. It also exposes that message's descriptor, parser and default instance
 * for the converter framework. Each direction converts the two Duration fields through
 * DurationConverter, so a new field must be added to both convert methods.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class SynchronyParamsJvmConverter : ProtobufTypeMapper<SynchronyParams, Params.SynchronyParams> {
    public open override val descriptor: Descriptors.Descriptor = Params.SynchronyParams.getDescriptor()

    public open override val parser: Parser<Params.SynchronyParams> = Params.SynchronyParams.parser()

    override val default: Params.SynchronyParams = Params.SynchronyParams.getDefaultInstance()

    override fun convert(obj: Params.SynchronyParams): SynchronyParams = SynchronyParams(
        messageDelay = obj.messageDelay.let(DurationConverter::convert),
        precision = obj.precision.let(DurationConverter::convert),
    )

    /**
     * Inside apply, the assignments set properties on the Java builder, not on the Kotlin object.
     */
    override fun convert(obj: SynchronyParams): Params.SynchronyParams = Params.SynchronyParams.newBuilder().apply {
        messageDelay = obj.messageDelay.let(DurationConverter::convert)
        precision = obj.precision.let(DurationConverter::convert)
    }.build()
}
