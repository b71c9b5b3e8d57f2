// Stand-in for the Kotlin google.protobuf types of the kr.jadekim.protobuf runtime, which no
// registry serves: converts Timestamp to and from com.google.protobuf.Timestamp.
package google.protobuf

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.ProtobufConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TimestampConverter : ProtobufTypeMapper<Timestamp, com.google.protobuf.Timestamp>, ProtobufConverter<Timestamp> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Timestamp.getDescriptor()

    override val parser: Parser<com.google.protobuf.Timestamp> = com.google.protobuf.Timestamp.parser()

    override val default: com.google.protobuf.Timestamp = com.google.protobuf.Timestamp.getDefaultInstance()

    override fun convert(obj: com.google.protobuf.Timestamp): Timestamp = Timestamp(obj.seconds, obj.nanos)

    override fun convert(obj: Timestamp): com.google.protobuf.Timestamp =
        com.google.protobuf.Timestamp.newBuilder().setSeconds(obj.seconds).setNanos(obj.nanos).build()
}
