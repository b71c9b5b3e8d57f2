/*
 * Exposes the LightBlockResponse mapping as one shared ProtobufConverter object.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object LightBlockResponseConverter : LightBlockResponseJvmConverter(), ProtobufConverter<LightBlockResponse>
