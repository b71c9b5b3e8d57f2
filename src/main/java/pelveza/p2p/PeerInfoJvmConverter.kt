/*
 * Maps PeerInfo between the Kotlin data class and the generated Types.PeerInfo message in both
 * directions. Each nested address record goes through PeerAddressInfoConverter, and the timestamp
 * goes through TimestampConverter.
 */
package pelveza.p2p

import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class PeerInfoJvmConverter : ProtobufTypeMapper<PeerInfo, Types.PeerInfo> {
    override val default: Types.PeerInfo
            get() = Types.PeerInfo.getDefaultInstance()
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = Types.PeerInfo.getDescriptor()
    override val parser: com.google.protobuf.Parser<Types.PeerInfo> = Types.PeerInfo.parser()

    override fun convert(obj: Types.PeerInfo): PeerInfo = PeerInfo(
        id = obj.id,
        addressInfo = obj.addressInfoList.map(PeerAddressInfoConverter::convert),
        lastConnected = TimestampConverter.convert(obj.lastConnected)
    )

    override fun convert(obj: PeerInfo): Types.PeerInfo = Types.PeerInfo.newBuilder().apply{
        setId(obj.id)
        // Address records keep their list order; an empty list adds nothing, which leaves the
        // repeated field empty.
        addAllAddressInfo(obj.addressInfo.map(PeerAddressInfoConverter::convert))
        setLastConnected(TimestampConverter.convert(obj.lastConnected))
    }.build()
}
