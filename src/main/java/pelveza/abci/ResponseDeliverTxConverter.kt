/*
 * Publishes ResponseDeliverTxJvmConverter's mapping as the single shared ProtobufConverter object.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseDeliverTxConverter : ResponseDeliverTxJvmConverter(), ProtobufConverter<ResponseDeliverTx>
