// Stand-in for the kr.jadekim.protobuf runtime, which no registry serves: builds the HTTP
// gateway client of a service.
package kr.jadekim.protobuf.grpc.gateway

import io.ktor.client.HttpClient

import kr.jadekim.protobuf.type.ProtobufService

data class GrpcGatewayClientOption(
    val httpClient: HttpClient,
)

interface GrpcGatewayServiceFactory<S : ProtobufService, C : S> {

    fun createClient(option: GrpcGatewayClientOption): C
}
