/*
 * Singleton that joins the JVM mapper with the ProtobufConverter interface for
 * ResponseVerifyVoteExtension.
 */
package pelveza.abci

import kr.jadekim.protobuf.converter.ProtobufConverter

public object ResponseVerifyVoteExtensionConverter : ResponseVerifyVoteExtensionJvmConverter(),
    ProtobufConverter<ResponseVerifyVoteExtension>
