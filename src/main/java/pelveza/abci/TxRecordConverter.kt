/*
 * Singleton that TxRecord's serializer hands protobuf encoding and decoding to.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object TxRecordConverter : TxRecordJvmConverter(), ProtobufConverter<TxRecord>
