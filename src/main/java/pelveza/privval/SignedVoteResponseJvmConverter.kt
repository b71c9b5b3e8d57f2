/*
 * Maps between SignedVoteResponse and the generated protobuf class Types.SignedVoteResponse. It
 * supplies that class's descriptor, parser and default instance. Each nested field is converted
 * through its own converter object. The class is open so SignedVoteResponseConverter can extend
 * it.
 */
package pelveza.privval

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

open class SignedVoteResponseJvmConverter : ProtobufTypeMapper<SignedVoteResponse, Types.SignedVoteResponse> {

    override val descriptor: Descriptors.Descriptor = Types.SignedVoteResponse.getDescriptor()

    override val parser: Parser<Types.SignedVoteResponse> = Types.SignedVoteResponse.parser()

    override val default: Types.SignedVoteResponse = Types.SignedVoteResponse.getDefaultInstance()

    /**
     * Protobuf message getters return default instances for unset fields. A message with no vote
     * therefore still gives VoteConverter a non-null input.
     */
    override fun convert(obj: Types.SignedVoteResponse): SignedVoteResponse {
        return SignedVoteResponse(
            vote = pelveza.types.VoteConverter.convert(obj.vote),
            error = RemoteSignerErrorConverter.convert(obj.error),
        )
    }

    override fun convert(obj: SignedVoteResponse): Types.SignedVoteResponse {
        // Both fields are set on the builder before build().
        val builder = Types.SignedVoteResponse.newBuilder()
        builder.vote = pelveza.types.VoteConverter.convert(obj.vote)
        builder.error = RemoteSignerErrorConverter.convert(obj.error)
        return builder.build()
    }
}
