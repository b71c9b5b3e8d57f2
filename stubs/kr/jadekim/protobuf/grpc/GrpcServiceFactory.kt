// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: builds the gRPC client
// of a service.
package kr.jadekim.protobuf.grpc

import kr.jadekim.protobuf.type.ProtobufService

interface GrpcServiceFactory<S : ProtobufService, C : S> {

    fun createClient(option: GrpcClientOption): C
}
