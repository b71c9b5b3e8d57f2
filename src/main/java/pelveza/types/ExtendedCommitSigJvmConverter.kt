/*
 * Converts ExtendedCommitSig values field by field between the Kotlin class and the generated
 * protobuf message, in both directions. The enum is matched by its number, the timestamp goes
 * through TimestampConverter, and each byte field is copied.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ExtendedCommitSigJvmConverter : ProtobufTypeMapper<ExtendedCommitSig, Types.ExtendedCommitSig> {

    override val descriptor: Descriptors.Descriptor = Types.ExtendedCommitSig.getDescriptor()
    override val parser: Parser<Types.ExtendedCommitSig> = Types.ExtendedCommitSig.parser()
    override val default: Types.ExtendedCommitSig = Types.ExtendedCommitSig.getDefaultInstance()

    /**
     * toByteArray copies each ByteString, so the result has its own arrays. An unset bytes field
     * yields an empty array.
     */
    override fun convert(obj: Types.ExtendedCommitSig): ExtendedCommitSig {
        return ExtendedCommitSig(
            blockIdFlag = BlockIDFlag.forNumber(obj.blockIdFlag.number),
            validatorAddress = obj.validatorAddress.toByteArray(),
            timestamp = obj.timestamp.let { TimestampConverter.convert(it) },
            signature = obj.signature.toByteArray(),
            extension = obj.extension.toByteArray(),
            extensionSignature = obj.extensionSignature.toByteArray()
        )
    }

    override fun convert(obj: ExtendedCommitSig): Types.ExtendedCommitSig {
        return Types.ExtendedCommitSig.newBuilder().apply {
            // The flag moves between the two enum types by numeric value, not by name, so both
            // enums must keep the same numbering.
            blockIdFlag = Types.BlockIDFlag.forNumber(obj.blockIdFlag.number)
            // copyFrom copies the array, so later changes to obj's arrays do not reach the built
            // message.
            validatorAddress = ByteString.copyFrom(obj.validatorAddress)
            timestamp = TimestampConverter.convert(obj.timestamp)
            signature = ByteString.copyFrom(obj.signature)
            extension = ByteString.copyFrom(obj.extension)
            extensionSignature = ByteString.copyFrom(obj.extensionSignature)
        }.build()
    }
}
