/*
 * Singleton exposing the RequestListSnapshots mapping as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestListSnapshotsConverter: RequestListSnapshotsJvmConverter(), ProtobufConverter<RequestListSnapshots>
