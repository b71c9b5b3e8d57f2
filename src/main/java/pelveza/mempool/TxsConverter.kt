/*
 * Singleton that makes the Txs mapping usable as a ProtobufConverter<Txs>.
 */
package pelveza.mempool

import kr.jadekim.protobuf.converter.ProtobufConverter

object TxsConverter: TxsJvmConverter(), ProtobufConverter<Txs>
