/*
 * Maps MetadataRequest to and from protobuf Types.MetadataRequest; because neither side has
 * fields, each direction just creates an empty instance.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
open class MetadataRequestJvmConverter : ProtobufTypeMapper<MetadataRequest, Types.MetadataRequest> {

    override val descriptor = Types.MetadataRequest.getDescriptor()
    override val parser = Types.MetadataRequest.parser()
    override val default = Types.MetadataRequest.getDefaultInstance()

    override fun convert(obj: Types.MetadataRequest) = MetadataRequest(
        
    )

    /**
     * run returns the result of build(), so this yields an empty Types.MetadataRequest.
     */
    override fun convert(obj: MetadataRequest) = Types.MetadataRequest.newBuilder()
        .run {
            
            build()
            
        }
        

}
