/*
 * Converts votes both ways between the Kotlin Vote class and the protobuf Types.Vote message, one
 * field at a time. The signed-message type crosses as its enum number. Block ID and timestamp go
 * through their own converters. Byte fields are copied between ByteString and ByteArray. The
 * descriptor, parser and default instance come straight from Types.Vote.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class VoteJvmConverter : ProtobufTypeMapper<Vote, Types.Vote> {
  override val descriptor: Descriptors.Descriptor = Types.Vote.getDescriptor()

  override val parser: Parser<Types.Vote> = Types.Vote.parser()

  override val `default`: Types.Vote = Types.Vote.getDefaultInstance()

  override fun convert(obj: Types.Vote): Vote {
    // The two enum types are matched by numeric value, not by name, so their numbering must line
    // up.
    val type = SignedMsgType.forNumber(obj.type.number)
    val height = obj.height
    val round = obj.round
    val blockId = pelveza.types.BlockIDConverter.convert(obj.blockId)
    val timestamp = google.protobuf.TimestampConverter.convert(obj.timestamp)
    // Each toByteArray call copies the bytes, so the Vote does not share storage with the protobuf
    // message.
    val validatorAddress = obj.validatorAddress.toByteArray()
    val validatorIndex = obj.validatorIndex
    val signature = obj.signature.toByteArray()
    val extension = obj.extension.toByteArray()
    val extensionSignature = obj.extensionSignature.toByteArray()
    return Vote(
      type,
      height,
      round,
      blockId,
      timestamp,
      validatorAddress,
      validatorIndex,
      signature,
      extension,
      extensionSignature
    )
  }

  override fun convert(obj: Vote): Types.Vote {
    val builder = Types.Vote.newBuilder()
    with(builder) {
      type = Types.SignedMsgType.forNumber(obj.type.number)
      height = obj.height
      round = obj.round
      blockId = pelveza.types.BlockIDConverter.convert(obj.blockId)
      timestamp = google.protobuf.TimestampConverter.convert(obj.timestamp)
      // copyFrom copies the array, so later edits to the Vote's arrays leave the built message
      // unchanged.
      validatorAddress = ByteString.copyFrom(obj.validatorAddress)
      validatorIndex = obj.validatorIndex
      signature = ByteString.copyFrom(obj.signature)
      extension = ByteString.copyFrom(obj.extension)
      extensionSignature = ByteString.copyFrom(obj.extensionSignature)
    }
    return builder.build()
  }
}
