/*
 * Singleton pairing the ResponseCheckTx protobuf mapping with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ResponseCheckTxConverter : ResponseCheckTxJvmConverter(), ProtobufConverter<ResponseCheckTx>
