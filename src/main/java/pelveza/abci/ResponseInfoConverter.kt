/*
 * Singleton pairing the ResponseInfo mapping with the ProtobufConverter interface.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseInfoConverter : ResponseInfoJvmConverter(), ProtobufConverter<ResponseInfo>
