/*
 * Maps peer address records between the Kotlin PeerAddressInfo data class and the generated
 * protobuf Types.PeerAddressInfo message, in both directions. Both timestamps go through
 * TimestampConverter and the dial-failure count through asKotlinType or asJavaType, so each field
 * is copied one to one.
 */
package pelveza.p2p

import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class PeerAddressInfoJvmConverter : ProtobufTypeMapper<PeerAddressInfo, Types.PeerAddressInfo> {
    override val default: Types.PeerAddressInfo
            get() = Types.PeerAddressInfo.getDefaultInstance()
    /**
     * Descriptor and parser come straight from the generated message class, so they stay tied to
     * its schema.
     */
    override val descriptor: com.google.protobuf.Descriptors.Descriptor = Types.PeerAddressInfo.getDescriptor()
    override val parser: com.google.protobuf.Parser<Types.PeerAddressInfo> = Types.PeerAddressInfo.parser()

    override fun convert(obj: Types.PeerAddressInfo): PeerAddressInfo = PeerAddressInfo(
        address = obj.address,
        lastDialSuccess = TimestampConverter.convert(obj.lastDialSuccess),
        lastDialFailure = TimestampConverter.convert(obj.lastDialFailure),
        dialFailures = obj.dialFailures.asKotlinType
    )

    /**
     * The builder is filled inside apply and built once; both timestamps are set on every call,
     * never left unset.
     */
    override fun convert(obj: PeerAddressInfo): Types.PeerAddressInfo = Types.PeerAddressInfo.newBuilder().apply{
        setAddress(obj.address)
        setLastDialSuccess(TimestampConverter.convert(obj.lastDialSuccess))
        setLastDialFailure(TimestampConverter.convert(obj.lastDialFailure))
        setDialFailures(obj.dialFailures.asJavaType)
    }.build()
}
