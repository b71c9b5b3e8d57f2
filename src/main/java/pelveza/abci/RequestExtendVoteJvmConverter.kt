/*
 * Maps RequestExtendVote to and from the generated Types.RequestExtendVote field by field. It also
 * supplies that message's descriptor, parser and default instance for the ProtobufTypeMapper
 * contract.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class RequestExtendVoteJvmConverter : ProtobufTypeMapper<RequestExtendVote, Types.RequestExtendVote> {

    override val descriptor: Descriptors.Descriptor = Types.RequestExtendVote.getDescriptor()

    override val parser: Parser<Types.RequestExtendVote> = Types.RequestExtendVote.parser()

    override val default: Types.RequestExtendVote = Types.RequestExtendVote.getDefaultInstance()

    /**
     * toByteArray copies the bytes, and an unset hash yields an empty array.
     */
    override fun convert(obj: Types.RequestExtendVote): RequestExtendVote = RequestExtendVote(
        hash = obj.hash.toByteArray(),
        height = obj.height,
    )

    /**
     * ByteString.copyFrom copies the array, so later changes to obj.hash leave the built message
     * unchanged.
     */
    override fun convert(obj: RequestExtendVote): Types.RequestExtendVote = Types.RequestExtendVote.newBuilder()
        .setHash(ByteString.copyFrom(obj.hash))
        .setHeight(obj.height)
        .build()
}
