/*
 * Maps FileResponse to and from the generated Types.FileResponse message. It also exposes that
 * message's descriptor, parser and default instance for the converter machinery.
 */
package pelveza.dbsync

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

open class FileResponseJvmConverter : ProtobufTypeMapper<FileResponse, Types.FileResponse> {

    override val descriptor: Descriptors.Descriptor = Types.FileResponse.getDescriptor()
    override val parser: Parser<Types.FileResponse> = Types.FileResponse.parser()
    override val default: Types.FileResponse = Types.FileResponse.getDefaultInstance()

    /**
     * toByteArray copies the message bytes, so the returned FileResponse shares no storage with
     * obj.
     */
    override fun convert(obj: Types.FileResponse): FileResponse =
        FileResponse(
            height = obj.height.asKotlinType,
            filename = obj.filename,
            data = obj.data.toByteArray(),
        )

    /**
     * copyFrom snapshots obj.data, so later edits to that array leave the built message unchanged.
     */
    override fun convert(obj: FileResponse): Types.FileResponse =
        Types.FileResponse.newBuilder().apply {
            setHeight(obj.height.asJavaType)
            setFilename(obj.filename)
            setData(ByteString.copyFrom(obj.data))
        }.build()

}
