/*
 * Singleton that exposes the ResponseException mapper as a ProtobufConverter.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ResponseExceptionConverter : ResponseExceptionJvmConverter(), ProtobufConverter<ResponseException>
