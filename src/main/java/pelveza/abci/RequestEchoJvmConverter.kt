/*
 * Maps a Kotlin RequestEcho to and from the protobuf Types.RequestEcho message. It also supplies
 * that message's descriptor, parser and default instance for the protobuf converter machinery.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class RequestEchoJvmConverter : ProtobufTypeMapper<RequestEcho, Types.RequestEcho> {

    public override val descriptor: Descriptors.Descriptor = Types.RequestEcho.getDescriptor()

    public override val parser: Parser<Types.RequestEcho> = Types.RequestEcho.parser()

    @Suppress("RedundantVisibilityModifier")
    public override val default: Types.RequestEcho = Types.RequestEcho.getDefaultInstance()

    override fun convert(obj: Types.RequestEcho): RequestEcho {
        return RequestEcho(
            message = obj.getMessage(),
        )
    }

    /**
     * Copies the single message field into a new builder; the opposite convert reads it back with
     * getMessage.
     */
    override fun convert(obj: RequestEcho): Types.RequestEcho {
        return Types.RequestEcho.newBuilder().also {
            it.setMessage(obj.message)
        }.build()
    }
}
