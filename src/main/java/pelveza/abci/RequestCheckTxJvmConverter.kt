/*
 * Maps the Kotlin RequestCheckTx to and from the generated protobuf Types.RequestCheckTx message.
 * It also supplies the descriptor, parser and default instance that the mapper interface asks for.
 * Both directions copy the tx bytes and carry the check type across by its numeric enum value.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestCheckTxJvmConverter : ProtobufTypeMapper<RequestCheckTx, Types.RequestCheckTx> {
    override val descriptor: Descriptors.Descriptor = Types.RequestCheckTx.getDescriptor()

    override val parser: Parser<Types.RequestCheckTx> = Types.RequestCheckTx.parser()

    override val default: Types.RequestCheckTx = Types.RequestCheckTx.getDefaultInstance()

    override fun convert(obj: Types.RequestCheckTx): RequestCheckTx {
        return RequestCheckTx(
            tx = obj.tx.toByteArray(),
            type = CheckTxType.forNumber(obj.type.number),
        )
    }

    override fun convert(obj: RequestCheckTx): Types.RequestCheckTx {
        val builder = Types.RequestCheckTx.newBuilder()
        // ByteString.copyFrom copies the array, so later changes to obj.tx do not reach the built
        // message.
        builder.tx = ByteString.copyFrom(obj.tx)
        builder.type = Types.CheckTxType.forNumber(obj.type.number)
        return builder.build()
    }
}
