/*
 * Singleton that joins the JVM field mapping with the ProtobufConverter interface for
 * AuthSigMessage.
 */
package pelveza.privval

import kr.jadekim.protobuf.converter.ProtobufConverter

public object AuthSigMessageConverter : AuthSigMessageJvmConverter(),
    ProtobufConverter<AuthSigMessage>
