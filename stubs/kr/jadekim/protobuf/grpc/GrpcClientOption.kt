// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: what a gRPC client
// is built on.
package kr.jadekim.protobuf.grpc

import io.grpc.CallOptions
import io.grpc.Channel

data class GrpcClientOption(
    val channel: Channel,
    val callOptions: CallOptions = CallOptions.DEFAULT,
)
