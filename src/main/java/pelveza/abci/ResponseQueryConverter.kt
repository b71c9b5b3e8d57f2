/*
 * Joins the JVM mapping base class with the ProtobufConverter interface into one singleton.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

object ResponseQueryConverter : ResponseQueryJvmConverter(), ProtobufConverter<ResponseQuery>
