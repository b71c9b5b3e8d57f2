/*
 * Maps Txs to and from the generated Types.Txs protobuf message and supplies its descriptor,
 * parser and default instance.
 */
package pelveza.mempool

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class TxsJvmConverter: ProtobufTypeMapper<Txs, Types.Txs> {

    override val descriptor: Descriptors.Descriptor = Types.Txs.getDescriptor()

    override val parser: Parser<Types.Txs> = Types.Txs.parser()

    override val default: Types.Txs = Types.Txs.getDefaultInstance()

    /**
     * Entries are copied out as byte arrays, in list order.
     */
    override fun convert(obj: Types.Txs): Txs = Txs(
        txs = obj.txsList.map { it.toByteArray() }
    )

    /**
     * copyFrom copies each array, so later changes to Txs arrays don't reach the message.
     */
    override fun convert(obj: Txs): Types.Txs = Types.Txs.newBuilder()
        .addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
        .build()
}
