/*
 * Singleton protobuf converter for ExecTxResult, which KotlinxSerializer uses for protobuf
 * encoders.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ExecTxResultConverter : ExecTxResultJvmConverter(), ProtobufConverter<ExecTxResult>
