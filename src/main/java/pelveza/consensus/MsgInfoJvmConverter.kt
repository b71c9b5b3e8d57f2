/*
 * Maps MsgInfo both ways between its Kotlin form and the generated Wal.MsgInfo message; the nested
 * msg is handed to MessageConverter each way, and peerId is copied directly.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class MsgInfoJvmConverter : ProtobufTypeMapper<MsgInfo, Wal.MsgInfo> {

    override val descriptor: Descriptors.Descriptor = Wal.MsgInfo.getDescriptor()

    override val parser: Parser<Wal.MsgInfo> = Wal.MsgInfo.parser()

    override val default: Wal.MsgInfo = Wal.MsgInfo.getDefaultInstance()

    override fun convert(obj: Wal.MsgInfo): MsgInfo = MsgInfo(
        msg = MessageConverter.convert(obj.msg),
        peerId = obj.peerId
    )

    /**
     * Sets the fields on a fresh builder inside with, so build() returns the finished message.
     */
    override fun convert(obj: MsgInfo): Wal.MsgInfo = with(Wal.MsgInfo.newBuilder()) {
        msg = MessageConverter.convert(obj.msg)
        peerId = obj.peerId

        build()
    }
}
