/*
 * Maps TimeoutInfo to and from the protobuf Wal.TimeoutInfo message field by field, passing
 * duration through DurationConverter and step through the asJavaType and asKotlinType helpers.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class TimeoutInfoJvmConverter : ProtobufTypeMapper<TimeoutInfo, Wal.TimeoutInfo> {

    /**
     * Descriptor, parser and default instance all come from the generated Wal.TimeoutInfo class.
     */
    public override val descriptor: Descriptors.Descriptor = Wal.TimeoutInfo.getDescriptor()

    public override val parser: Parser<Wal.TimeoutInfo> = Wal.TimeoutInfo.parser()

    public override val default: Wal.TimeoutInfo = Wal.TimeoutInfo.getDefaultInstance()

    /**
     * Duration goes through DurationConverter; step uses asKotlinType for the uint32 mapping.
     */
    public override fun convert(obj: Wal.TimeoutInfo): TimeoutInfo = TimeoutInfo(
        duration = DurationConverter.convert(obj.duration),
        height = obj.height,
        round = obj.round,
        step = obj.step.asKotlinType,
    )

    /**
     * Reverse direction: fills a new builder with the four fields and builds it; height and round
     * are copied without conversion.
     */
    public override fun convert(obj: TimeoutInfo): Wal.TimeoutInfo = Wal.TimeoutInfo.newBuilder().also {
        it.duration = DurationConverter.convert(obj.duration)
        it.height = obj.height
        it.round = obj.round
        it.step = obj.step.asJavaType
    }.build()

}
