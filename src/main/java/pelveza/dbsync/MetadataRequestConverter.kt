/*
 * Singleton joining MetadataRequestJvmConverter's mapping with ProtobufConverter for
 * MetadataRequest.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object MetadataRequestConverter :
    MetadataRequestJvmConverter(),
    ProtobufConverter<MetadataRequest>
