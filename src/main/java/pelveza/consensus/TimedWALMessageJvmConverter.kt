/*
 * Converts TimedWALMessage values, a time plus a msg, to and from the generated
 * Wal.TimedWALMessage message. In each direction the time goes through TimestampConverter and the
 * inner message goes through WALMessageConverter, so the result depends on both of those
 * converters.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class TimedWALMessageJvmConverter : ProtobufTypeMapper<TimedWALMessage,
    Wal.TimedWALMessage> {
  override val descriptor: Descriptors.Descriptor = Wal.TimedWALMessage.getDescriptor()

  override val parser: Parser<Wal.TimedWALMessage> = Wal.TimedWALMessage.parser()

  override val default: Wal.TimedWALMessage = Wal.TimedWALMessage.getDefaultInstance()

  override fun convert(obj: Wal.TimedWALMessage): TimedWALMessage {
    return TimedWALMessage(
        time = TimestampConverter.convert(obj.time),
        msg = WALMessageConverter.convert(obj.msg)
    )
  }

  /**
   * The builder setters run inside apply, and build() then returns the assembled message.
   */
  override fun convert(obj: TimedWALMessage): Wal.TimedWALMessage {
    return Wal.TimedWALMessage.newBuilder().apply {
      time = TimestampConverter.convert(obj.time)
      msg = WALMessageConverter.convert(obj.msg)
    }.build()
  }
}
