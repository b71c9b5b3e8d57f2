/*
 * Maps ExtendedVoteInfo between the Kotlin model and protobuf message both ways, handing the
 * validator to ValidatorConverter and copying vote extension bytes.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ExtendedVoteInfoJvmConverter : ProtobufTypeMapper<ExtendedVoteInfo, Types.ExtendedVoteInfo> {

  /**
   * Schema, parser and default come from the generated message class.
   */
  override val descriptor: Descriptors.Descriptor = Types.ExtendedVoteInfo.getDescriptor()
  
  override val parser: Parser<Types.ExtendedVoteInfo> = Types.ExtendedVoteInfo.parser()
  
  override val default: Types.ExtendedVoteInfo = Types.ExtendedVoteInfo.getDefaultInstance()
  
  /**
   * toByteArray returns a fresh copy of the extension bytes.
   */
  override fun convert(obj: Types.ExtendedVoteInfo): ExtendedVoteInfo = ExtendedVoteInfo(validator =  
      ValidatorConverter.convert(obj.validator), signedLastBlock =  obj.signedLastBlock,
      voteExtension =  obj.voteExtension.toByteArray())
  
  override fun convert(obj: ExtendedVoteInfo): Types.ExtendedVoteInfo = Types.ExtendedVoteInfo.newBuilder().apply {
      validator = ValidatorConverter.convert(obj.validator)
      signedLastBlock = obj.signedLastBlock
      // copyFrom copies the array, so later edits to the model's bytes leave the built message
      // unchanged.
      voteExtension = ByteString.copyFrom(obj.voteExtension)}.build()
}
