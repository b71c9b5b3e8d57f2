/*
 * Converts between TxKey and the generated Types.TxKey message in both directions, taking
 * descriptor, parser and default instance from that message class.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class TxKeyJvmConverter: ProtobufTypeMapper<TxKey, Types.TxKey> {

    override val descriptor: Descriptors.Descriptor = Types.TxKey.getDescriptor()
    override val parser: Parser<Types.TxKey> = Types.TxKey.parser()
    override val default: Types.TxKey = Types.TxKey.getDefaultInstance()

    /**
     * toByteArray returns a new array, so the TxKey shares no storage with the message.
     */
    override fun convert(obj: Types.TxKey): TxKey {
        return TxKey(
            obj.txKey.toByteArray(),
        )
    }

    override fun convert(obj: TxKey): Types.TxKey {
        return Types.TxKey.newBuilder().apply {
            // copyFrom copies the bytes, so later edits to obj.txKey don't reach the built
            // message.
            txKey = ByteString.copyFrom(obj.txKey)
        }.build()
    }

}
