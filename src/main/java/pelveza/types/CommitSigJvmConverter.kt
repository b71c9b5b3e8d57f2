/*
 * Converts a commit signature between the Kotlin CommitSig and the protobuf Types.CommitSig in
 * both directions, with the descriptor, parser and default instance exposing the protobuf side to
 * the mapper. The block ID flag crosses by its enum number, and the timestamp goes through
 * TimestampConverter.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampConverter
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class CommitSigJvmConverter : ProtobufTypeMapper<CommitSig, Types.CommitSig> {

    override val descriptor: Descriptors.Descriptor = Types.CommitSig.getDescriptor()

    override val parser: Parser<Types.CommitSig> = Types.CommitSig.parser()

    override val default = Types.CommitSig.getDefaultInstance()

    override fun convert(obj: Types.CommitSig): CommitSig {
        // toByteArray gives fresh arrays, so the result shares no bytes with the message.
        return CommitSig(
            blockIdFlag = BlockIDFlag.forNumber(obj.blockIdFlag.number),
            validatorAddress = obj.validatorAddress.toByteArray(),
            timestamp = TimestampConverter.convert(obj.timestamp),
            signature = obj.signature.toByteArray()
        )
    }

    override fun convert(obj: CommitSig): Types.CommitSig {
        return Types.CommitSig.newBuilder()
            .also {
                it.blockIdFlag = Types.BlockIDFlag.forNumber(obj.blockIdFlag.number)
                // copyFrom copies the array, so later edits to obj do not change the built
                // message.
                it.validatorAddress = ByteString.copyFrom(obj.validatorAddress)
                it.timestamp = TimestampConverter.convert(obj.timestamp)
                it.signature = ByteString.copyFrom(obj.signature)
            }
            .build()
    }
}
