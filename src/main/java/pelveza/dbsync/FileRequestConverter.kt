/*
 * Singleton pairing the JVM mapping with ProtobufConverter, used by FileRequest's serializer.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object FileRequestConverter : FileRequestJvmConverter(), ProtobufConverter<FileRequest>
