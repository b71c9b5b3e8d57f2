/*
 * Shared EvmTxInfoJvmConverter instance that EvmTxInfo's serializer calls for protobuf codecs.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object EvmTxInfoConverter: EvmTxInfoJvmConverter(), ProtobufConverter<EvmTxInfo>
