/*
 * Converts transaction data between the Kotlin Data value, with txs as byte arrays, and
 * Types.Data, with txs as a repeated ByteString field.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class DataJvmConverter : ProtobufTypeMapper<Data, Types.Data> {

    override val descriptor: Descriptors.Descriptor = Types.Data.getDescriptor()
    override val parser: Parser<Types.Data> = Types.Data.parser()
    override val default: Types.Data = Types.Data.getDefaultInstance()

    override fun convert(obj: Types.Data): Data {
        return Data(
            obj.txsList.map { it.toByteArray() }
        )
    }

    override fun convert(obj: Data): Types.Data {
        return Types.Data.newBuilder().apply {
            // copyFrom copies each array, so later changes to obj.txs leave the message unchanged.
            addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
        }.build()
    }
}
