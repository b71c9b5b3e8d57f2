/*
 * Maps ResponseInfo between a Kotlin class and the generated protobuf message Types.ResponseInfo
 * in both directions, copying six fields one by one. It also supplies the message's parser,
 * descriptor and default instance, which the mapper interface requires. The class is open so the
 * singleton converter can extend it.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class ResponseInfoJvmConverter : ProtobufTypeMapper<ResponseInfo, Types.ResponseInfo> {

    /**
     * Reads each field from the message; appVersion goes through asKotlinType, and the app hash is
     * copied out of the ByteString into a new array.
     */
    override fun convert(obj: Types.ResponseInfo): ResponseInfo {
        val data = obj.data
        val version = obj.version
        val appVersion = obj.appVersion.asKotlinType
        val lastBlockHeight = obj.lastBlockHeight
        val lastBlockAppHash = obj.lastBlockAppHash.toByteArray()
        val minimumGasPrices = obj.minimumGasPrices

        return ResponseInfo(
            data = data,
            version = version,
            appVersion = appVersion,
            lastBlockHeight = lastBlockHeight,
            lastBlockAppHash = lastBlockAppHash,
            minimumGasPrices = minimumGasPrices
        )
    }

    override fun convert(obj: ResponseInfo): Types.ResponseInfo {
        val builder = Types.ResponseInfo.newBuilder()
        builder.data = obj.data
        builder.version = obj.version
        builder.appVersion = obj.appVersion.asJavaType
        builder.lastBlockHeight = obj.lastBlockHeight
        // ByteString.copyFrom copies the array, so later changes to obj.lastBlockAppHash do not
        // reach the built message.
        builder.lastBlockAppHash = ByteString.copyFrom(obj.lastBlockAppHash)
        builder.minimumGasPrices = obj.minimumGasPrices

        return builder.build()
    }

    /**
     * All three come from the same generated class that convert builds and reads.
     */
    override val parser: Parser<Types.ResponseInfo> = Types.ResponseInfo.parser()
    override val descriptor: Descriptors.Descriptor = Types.ResponseInfo.getDescriptor()
    override val default: Types.ResponseInfo = Types.ResponseInfo.getDefaultInstance()
}
