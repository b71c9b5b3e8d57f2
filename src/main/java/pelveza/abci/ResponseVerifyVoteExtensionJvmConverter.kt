/*
 * Maps ResponseVerifyVoteExtension between its Kotlin data class and the protobuf-java message,
 * carrying only the status field in each direction.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public open class ResponseVerifyVoteExtensionJvmConverter :
    ProtobufTypeMapper<ResponseVerifyVoteExtension, Types.ResponseVerifyVoteExtension> {

    public override val descriptor: Descriptors.Descriptor = Types.ResponseVerifyVoteExtension.getDescriptor()

    public override val parser: Parser<Types.ResponseVerifyVoteExtension> =
        Types.ResponseVerifyVoteExtension.parser()

    override val default: Types.ResponseVerifyVoteExtension =
        Types.ResponseVerifyVoteExtension.getDefaultInstance()

    /**
     * Status crosses by its integer number, so both enums must keep equal numbers; a number with
     * no Kotlin constant makes forNumber throw NoSuchElementException.
     */
    override fun convert(obj: Types.ResponseVerifyVoteExtension): ResponseVerifyVoteExtension =
        ResponseVerifyVoteExtension(
        status = ResponseVerifyVoteExtension.VerifyStatus.forNumber(obj.status.number),
    )

    /**
     * The Java enum constant is looked up by the Kotlin constant's number; for example, REJECT
     * goes across as 2.
     */
    override fun convert(obj: ResponseVerifyVoteExtension): Types.ResponseVerifyVoteExtension =
        Types.ResponseVerifyVoteExtension.newBuilder()
        .setStatus(Types.ResponseVerifyVoteExtension.VerifyStatus.forNumber(obj.status.number))
        .build()
}
