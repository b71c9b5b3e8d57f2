/*
 * Maps FileRequest to and from the generated protobuf class Types.FileRequest, and supplies the
 * descriptor, parser and default instance that the mapper needs.
 */
package pelveza.dbsync

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public open class FileRequestJvmConverter : ProtobufTypeMapper<FileRequest, Types.FileRequest> {
    public override val descriptor: Descriptors.Descriptor = Types.FileRequest.getDescriptor()
    public override val parser: Parser<Types.FileRequest> = Types.FileRequest.parser()
    override val default: Types.FileRequest = Types.FileRequest.getDefaultInstance()

    /**
     * The height changes from its Java type to ULong through asKotlinType.
     */
    override fun convert(obj: Types.FileRequest): FileRequest = FileRequest(
        height = obj.height.asKotlinType,
        filename = obj.filename,
    )

    /**
     * Builds a new protobuf message, turning the ULong height back through asJavaType.
     */
    override fun convert(obj: FileRequest): Types.FileRequest = Types.FileRequest.newBuilder()
        .setHeight(obj.height.asJavaType)
        .setFilename(obj.filename)
        .build()
}
