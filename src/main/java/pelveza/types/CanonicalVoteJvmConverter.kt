/*
 * Converts CanonicalVote between its Kotlin and protobuf-generated forms field by field. The
 * nested block ID and timestamp are handed to their own converters in both directions.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampConverter

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class CanonicalVoteJvmConverter : ProtobufTypeMapper<CanonicalVote, Canonical.CanonicalVote> {
    public override val default: Canonical.CanonicalVote = Canonical.CanonicalVote.getDefaultInstance()

    /**
     * The vote type crosses between the two SignedMsgType enums by number, so the Kotlin and
     * protobuf enums must keep matching numbers.
     */
    public override fun convert(obj: Canonical.CanonicalVote): CanonicalVote = CanonicalVote(
        type = SignedMsgType.forNumber(obj.type.number),
        height = obj.height,
        round = obj.round,
        blockId = CanonicalBlockIDConverter.convert(obj.blockId),
        timestamp = TimestampConverter.convert(obj.timestamp),
        chainId = obj.chainId,
    )

    public override fun convert(obj: CanonicalVote): Canonical.CanonicalVote = Canonical.CanonicalVote.newBuilder().apply {
        type = Types.SignedMsgType.forNumber(obj.type.number)
        height = obj.height
        round = obj.round
        // The same CanonicalBlockIDConverter and TimestampConverter objects serve the reading
        // path, so both directions stay symmetric.
        blockId = CanonicalBlockIDConverter.convert(obj.blockId)
        timestamp = TimestampConverter.convert(obj.timestamp)
        chainId = obj.chainId
    }.build()

    public override val descriptor: Descriptors.Descriptor = Canonical.CanonicalVote.getDescriptor()

    public override val parser: Parser<Canonical.CanonicalVote> = Canonical.CanonicalVote.parser()
}
