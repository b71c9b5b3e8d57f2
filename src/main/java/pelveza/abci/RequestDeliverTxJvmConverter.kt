/*
 * Maps between the Kotlin RequestDeliverTx and the generated Types.RequestDeliverTx message field
 * by field. It also exposes the message's descriptor, parser and default instance to the mapper
 * interface.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestDeliverTxJvmConverter : ProtobufTypeMapper<RequestDeliverTx, Types.RequestDeliverTx> {

    override val descriptor: Descriptors.Descriptor = Types.RequestDeliverTx.getDescriptor()
    override val parser: Parser<Types.RequestDeliverTx> = Types.RequestDeliverTx.parser()
    override val default: Types.RequestDeliverTx = Types.RequestDeliverTx.getDefaultInstance()

    override fun convert(obj: Types.RequestDeliverTx): RequestDeliverTx {

        // toByteArray copies the bytes, so the result shares no storage with the message.
        return RequestDeliverTx(
            tx = obj.tx.toByteArray(),
            sigVerified = obj.sigVerified,
        )
    }

    override fun convert(obj: RequestDeliverTx): Types.RequestDeliverTx {
        val builder = Types.RequestDeliverTx.newBuilder()

        // copyFrom copies the array, so later edits to obj.tx leave the built message unchanged.
        builder.tx = ByteString.copyFrom(obj.tx)
        builder.sigVerified = obj.sigVerified

        return builder.build()
    }
}
