/*
 * Maps between the Kotlin ResponseExtendVote and the generated protobuf Types.ResponseExtendVote
 * by copying the voteExtension bytes in each direction. It also supplies the protobuf descriptor,
 * parser and default instance.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class ResponseExtendVoteJvmConverter : ProtobufTypeMapper<ResponseExtendVote, Types.ResponseExtendVote> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseExtendVote.getDescriptor()

    override val parser: Parser<Types.ResponseExtendVote> = Types.ResponseExtendVote.parser()

    override val default: Types.ResponseExtendVote = Types.ResponseExtendVote.getDefaultInstance()

    /**
     * toByteArray returns a fresh copy of the ByteString's bytes.
     */
    override fun convert(obj: Types.ResponseExtendVote): ResponseExtendVote {
        return ResponseExtendVote(
            voteExtension = obj.voteExtension.toByteArray(),
        )
    }

    override fun convert(obj: ResponseExtendVote): Types.ResponseExtendVote {
        val builder = Types.ResponseExtendVote.newBuilder()
        // copyFrom copies the array, so later edits to obj.voteExtension do not reach the built
        // message.
        builder.voteExtension = ByteString.copyFrom(obj.voteExtension)
        return builder.build()
    }
}
