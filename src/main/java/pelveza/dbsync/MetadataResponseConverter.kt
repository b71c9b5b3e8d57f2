/*
 * Joins the JVM field mapping with the ProtobufConverter interface into one converter object.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object MetadataResponseConverter : MetadataResponseJvmConverter(), ProtobufConverter<MetadataResponse>
