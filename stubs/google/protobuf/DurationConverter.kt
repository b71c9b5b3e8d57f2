// Stand-in for the Kotlin google.protobuf types of the kr.jadekim.protobuf runtime, which no
// registry serves: converts Duration to and from com.google.protobuf.Duration.
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DurationConverter : ProtobufTypeMapper<Duration, com.google.protobuf.Duration>, ProtobufConverter<Duration> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Duration.getDescriptor()

    override val parser: Parser<com.google.protobuf.Duration> = com.google.protobuf.Duration.parser()

    override val default: com.google.protobuf.Duration = com.google.protobuf.Duration.getDefaultInstance()

    override fun convert(obj: com.google.protobuf.Duration): Duration = Duration(obj.seconds, obj.nanos)

    override fun convert(obj: Duration): com.google.protobuf.Duration =
        com.google.protobuf.Duration.newBuilder().setSeconds(obj.seconds).setNanos(obj.nanos).build()
}
