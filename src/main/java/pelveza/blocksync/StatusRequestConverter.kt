/*
 * Singleton pairing StatusRequestJvmConverter's mapping with the ProtobufConverter interface.
 */
package pelveza.blocksync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object StatusRequestConverter :
    StatusRequestJvmConverter(),
    ProtobufConverter<StatusRequest>
