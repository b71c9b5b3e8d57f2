/*
 * Binds the RequestDeliverTx mapping to the ProtobufConverter interface as one shared object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestDeliverTxConverter : RequestDeliverTxJvmConverter(),
    ProtobufConverter<RequestDeliverTx>
