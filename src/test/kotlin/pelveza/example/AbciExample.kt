/*
 * Runs an ABCI echo application as an in-process gRPC server and calls it through the generated
 * client. main starts a Netty server on a free loopback port and opens a plaintext channel to it.
 * It makes both calls inside runBlocking, because the client methods suspend. It then packs a
 * RequestEcho into Any and reads it back. The finally block shuts down the channel and server, so
 * a failed call does not leave them running.
 */
package pelveza.example

import io.grpc.ManagedChannelBuilder
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder

import java.net.InetSocketAddress

import kotlinx.coroutines.runBlocking

import kr.jadekim.protobuf.grpc.GrpcClientOption

import pelveza.abci.RequestEcho
import pelveza.abci.RequestEchoConverter
import pelveza.abci.RequestInfo
import pelveza.abci.ResponseEcho
import pelveza.abci.ResponseInfo
import pelveza.abci.grpc.ABCIApplicationGrpc
import pelveza.abci.parse
import pelveza.abci.toAny

/** An ABCI application that answers Echo and Info. */
class EchoApplication : ABCIApplicationGrpc.Server() {

    override suspend fun echo(request: RequestEcho) = ResponseEcho(message = request.message)

    /**
     * version is copied from the request and lastBlockHeight is fixed at 42, so main prints
     * version=0.1.0 lastBlockHeight=42.
     */
    override suspend fun info(request: RequestInfo) =
        ResponseInfo(data = "echo-app", version = request.version, lastBlockHeight = 42)
}

/** Starts the application on 127.0.0.1, calls it through the gRPC client and packs a message into Any. */
fun main() {
    // Port 0 asks the OS for any free port, and server.port gives the port actually bound after
    // start().
    val server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", 0))
        .addService(EchoApplication()).build().start()
    val channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port).usePlaintext().build()
    try {
        val client = ABCIApplicationGrpc.createClient(GrpcClientOption(channel))
        runBlocking {
            println("echo: " + client.echo(RequestEcho(message = "hello pelveza")).message)
            val info = client.info(RequestInfo(version = "0.1.0"))
            println("info: data=${info.data} version=${info.version} lastBlockHeight=${info.lastBlockHeight}")
        }
        // Packing needs no server or channel; this step runs outside runBlocking because toAny and
        // parse do not suspend.
        val packed = RequestEcho(message = "packed").toAny()
        println("any: ${packed.typeUrl} -> ${packed.parse(RequestEchoConverter).message}")
    } finally {
        channel.shutdownNow()
        server.shutdownNow()
    }
}
