/*
 * Singleton pairing StatusResponseJvmConverter's mapping with the ProtobufConverter interface.
 */
package pelveza.blocksync

import kr.jadekim.protobuf.converter.ProtobufConverter

public object StatusResponseConverter :
    StatusResponseJvmConverter(),
    ProtobufConverter<StatusResponse>
