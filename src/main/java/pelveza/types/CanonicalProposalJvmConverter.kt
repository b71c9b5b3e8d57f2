/*
 * Converts between the Kotlin CanonicalProposal value and the generated protobuf
 * Canonical.CanonicalProposal message in both directions. Plain fields are copied directly, while
 * block id and timestamp go through their own converters. The descriptor, parser and default
 * instance all come from the generated message class. The class is open so the singleton converter
 * object can inherit these mappings.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class CanonicalProposalJvmConverter : ProtobufTypeMapper<CanonicalProposal, Canonical.CanonicalProposal> {
	override val descriptor: Descriptors.Descriptor = Canonical.CanonicalProposal.getDescriptor()
	override val parser: Parser<Canonical.CanonicalProposal> = Canonical.CanonicalProposal.parser()
	override val default: Canonical.CanonicalProposal = Canonical.CanonicalProposal.getDefaultInstance()

	/**
	 * The message type is matched between the two enums by numeric value rather than by name.
	 */
	override fun convert(obj: Canonical.CanonicalProposal): CanonicalProposal = CanonicalProposal(
		type = SignedMsgType.forNumber(obj.type.number),
		height = obj.height,
		round = obj.round,
		blockId = CanonicalBlockIDConverter.convert(obj.blockId),
		polRound = obj.polRound,
		timestamp = TimestampConverter.convert(obj.timestamp),
		chainId = obj.chainId
	)

	/**
	 * Fills a fresh builder in place, then builds an immutable message.
	 */
	override fun convert(obj: CanonicalProposal): Canonical.CanonicalProposal = Canonical.CanonicalProposal.newBuilder()
		.also {
			// The same numeric matching applies in reverse, so both enums must use the same
			// numbers.
			it.type = Types.SignedMsgType.forNumber(obj.type.number)
			it.height = obj.height
			it.round = obj.round
			it.blockId = CanonicalBlockIDConverter.convert(obj.blockId)
			it.polRound = obj.polRound
			it.timestamp = TimestampConverter.convert(obj.timestamp)
			it.chainId = obj.chainId
		}
		.build()
}
