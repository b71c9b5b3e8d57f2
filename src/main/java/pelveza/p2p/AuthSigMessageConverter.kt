/*
 * Exposes the AuthSigMessage mapping as one shared ProtobufConverter instance.
 */
package pelveza.p2p

import kr.jadekim.protobuf.converter.ProtobufConverter

object AuthSigMessageConverter : AuthSigMessageJvmConverter(), ProtobufConverter<AuthSigMessage>
