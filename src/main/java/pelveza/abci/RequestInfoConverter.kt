/*
 * Provides one shared RequestInfo converter built on the JVM field mapping.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object RequestInfoConverter: RequestInfoJvmConverter(), ProtobufConverter<RequestInfo>
