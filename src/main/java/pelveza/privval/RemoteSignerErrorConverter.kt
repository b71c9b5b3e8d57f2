/*
 * Singleton pairing the RemoteSignerError JVM mapping with the converter interface.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

object RemoteSignerErrorConverter: RemoteSignerErrorJvmConverter(), ProtobufConverter<RemoteSignerError>
