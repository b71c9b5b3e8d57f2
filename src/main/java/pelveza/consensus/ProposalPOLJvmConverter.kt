/*
 * Maps the consensus ProposalPOL model to and from the generated protobuf message
 * Types.ProposalPOL. Height and POL round are copied as they are, and the bit array field goes
 * through BitArrayConverter in both directions. The descriptor, parser and default instance come
 * straight from the generated class.
 */
package pelveza.consensus

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.libs.bits.BitArrayConverter

public open class ProposalPOLJvmConverter : ProtobufTypeMapper<ProposalPOL,
    Types.ProposalPOL> {
  override val descriptor: Descriptors.Descriptor = Types.ProposalPOL.getDescriptor()

  override val parser: Parser<Types.ProposalPOL> = Types.ProposalPOL.parser()

  override val default: Types.ProposalPOL = Types.ProposalPOL.getDefaultInstance()

  override fun convert(obj: Types.ProposalPOL): ProposalPOL {
    return ProposalPOL(
        height = obj.height,
        proposalPolRound = obj.proposalPolRound,
        proposalPol = BitArrayConverter.convert(obj.proposalPol)
    )
  }

  /**
   * Fields are set on a new builder inside apply, and build() then produces the finished message.
   */
  override fun convert(obj: ProposalPOL): Types.ProposalPOL {
    return Types.ProposalPOL.newBuilder().apply {
      height = obj.height
      proposalPolRound = obj.proposalPolRound
      proposalPol = BitArrayConverter.convert(obj.proposalPol)
    }.build()
  }
}
