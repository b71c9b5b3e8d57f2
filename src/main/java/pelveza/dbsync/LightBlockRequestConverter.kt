/*
 * Exposes the LightBlockRequest mapping as one shared ProtobufConverter object.
 */
package pelveza.dbsync

import kr.jadekim.protobuf.converter.ProtobufConverter

object LightBlockRequestConverter : LightBlockRequestJvmConverter(), ProtobufConverter<LightBlockRequest>
