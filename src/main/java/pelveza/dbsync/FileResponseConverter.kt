/*
 * Singleton pairing the FileResponse mapping with the ProtobufConverter interface.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object FileResponseConverter : FileResponseJvmConverter(), ProtobufConverter<FileResponse>
