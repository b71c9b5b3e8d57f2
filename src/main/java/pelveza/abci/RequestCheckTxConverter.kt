/*
 * Exposes the RequestCheckTx mapping as one shared object typed as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestCheckTxConverter : RequestCheckTxJvmConverter(), ProtobufConverter<RequestCheckTx>
