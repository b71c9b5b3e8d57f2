/*
 * Exposes the TxResult mapping as one shared ProtobufConverter instance.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object TxResultConverter: TxResultJvmConverter(), ProtobufConverter<TxResult>
